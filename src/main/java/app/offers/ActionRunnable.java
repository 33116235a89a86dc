package app.offers;

import app.shared.DataCallback;

import java.lang.ref.WeakReference;

// The action code picks what to do with the weakly held target when run.
public final class ActionRunnable implements Runnable {
    /**
     * Codes used by run(): 0 for a SnackbarController, 4 for a DataCallback. (The shrinker had
     * also merged androidx.biometric's own prompt runnables and an AppCompat one into this class
     * as codes 1, 2, 3 and 5; the served libraries run those themselves.)
     */
    public final int action;
    public WeakReference target;

    /**
     * target stays null here and must be assigned before run(), which dereferences it.
     */
    public ActionRunnable() {
        this.action = 0;
    }

    /**
     * The reference is stored as given; its referent must be a DataCallback.
     */
    public ActionRunnable(WeakReference weakReference) {
        this.action = 4;
        this.target = weakReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch does nothing once its referent has been collected.
        switch (this.action) {
            case 0:
                SnackbarController controller = (SnackbarController) this.target.get();
                if (controller != null) {
                    controller.hide();
                    break;
                }
                break;
            case 4:
                DataCallback dataCallback = (DataCallback) this.target.get();
                if (dataCallback != null) {
                    dataCallback.onDataMissing();
                    break;
                }
                break;
        }
    }
}
