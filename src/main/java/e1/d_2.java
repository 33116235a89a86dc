package e1;

/**
 * A listener of a resolvable future (androidx concurrent-futures' AbstractResolvableFuture.Listener, which
 * the library keeps package-private). app.common.DialogFactory's casListeners takes it.
 */
public final class d_2 {
}
