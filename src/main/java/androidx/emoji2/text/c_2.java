package androidx.emoji2.text;

import com.squareup.picasso.Callback;

/**
 * App helper the shrinker moved under this name: (kind 27) the image callback of the
 * notification thumbnails, which needs nothing done when the image loads or fails.
 */
public final class c_2 implements Callback {

    /**
     * kind is not read. Both callbacks are empty, so load failures are ignored.
     */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }
}
