package app.collect.immutable;

/** An unmodifiable snapshot of a collection, stored whole by app.actions.Repository. */
public class ImmutableSnapshot {
}
