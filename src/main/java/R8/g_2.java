package R8;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * Retrofit's CallCancelCompletableFuture (private in retrofit2.CompletableFutureCallAdapterFactory):
 * a future that cancels its call when it is cancelled.
 */
public final class g_2 extends CompletableFuture {

    public final Call a;

    public g_2(Call call) {
        this.a = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The call is cancelled only on an interrupting cancel. The future is marked cancelled
        // either way.
        if (mayInterruptIfRunning) {
            a.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
