package d1;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit's BodyCallback (private in retrofit2.CompletableFutureCallAdapterFactory), kind 12:
 * completes the future with the body of a successful response, and with HttpException or the
 * failure otherwise.
 */
public final class d_2 implements Callback {

    public final CompletableFuture a;
    public final int kind;

    public d_2(CompletableFuture future, int kind) {
        this.a = future;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful covers codes 200 to 299. A successful response with no body completes the
        // future with null.
        if (response.isSuccessful()) {
            a.complete(response.body());
        } else {
            // Any other code fails the future with an HttpException that carries the response.
            a.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        a.completeExceptionally(t);
    }
}
