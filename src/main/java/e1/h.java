package e1;

/**
 * A waiter of a resolvable future (androidx concurrent-futures' AbstractResolvableFuture.Waiter, which the
 * library keeps package-private). app.common.DialogFactory's casWaiters/putNext/putThread take it.
 */
public final class h {
}
