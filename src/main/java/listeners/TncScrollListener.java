package listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Main-thread message handler of a screen (the dialog controller): message 1 dismisses the loading
 * overlay and then runs the Runnable it carries, if any; message 3 shows the overlay. observers
 * holds the subscribers that ClaimRunnable removes.
 */
public final class TncScrollListener extends Handler {

    public Object owner;
    public final Object contract;
    public final ArrayList observers = new ArrayList();

    public TncScrollListener(Object owner, Object contract) {
        // The main looper, so handleMessage runs on the main thread whatever thread sends.
        super(Looper.getMainLooper());
        this.owner = owner;
        this.contract = contract;
    }

    /**
     * This form leaves owner unset; contract is null.
     */
    public TncScrollListener(int kind, boolean async) {
        super(Looper.getMainLooper());
        this.contract = null;
    }

    public final void showDialog(int what, Object obj) {
        sendMessage(obtainMessage(what, obj));
    }

    /**
     * With what 1 the runnable runs right after the overlay is dismissed.
     */
    public final void post(int what, Runnable runnable) {
        sendMessage(obtainMessage(what, runnable));
    }

    @Override
    public final void handleMessage(Message message) {
        BaseActivity activity = (BaseActivity) this.owner;
        switch (message.what) {
            case 1:
                activity.dismissLoading();
                // Any payload that is not a Runnable is ignored.
                if (message.obj instanceof Runnable) {
                    ((Runnable) message.obj).run();
                }
                return;
            case 3:
                activity.showLoadingIfNeeded();
                return;
            // Messages other than 1 and 3 are ignored.
            default:
        }
    }

    /** The payload of the attribute records built from pending mutations (DataManager.flushMutations). */
    public static ArrayList buildPayload(ArrayList records) {
        // A new list, so later changes to records do not alter the payload.
        return new ArrayList(records);
    }
}
