package app.offers;

import androidx.biometric.n_2;
import androidx.biometric.v_2;

import app.base.BaseActivity;
import app.shared.DataCallback;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;

import java.lang.ref.WeakReference;

// The action code picks what to do with the weakly held target when run.
public final class ActionRunnable implements Runnable {
    /**
     * Codes used by run(): 0 for a SnackbarController, 1 for n_2, 2 and 3 for v_2, 4 for a
     * DataCallback, and 5 or any other code for a BaseActivity.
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

    public ActionRunnable(n_2 biometricHost) {
        this.action = 1;
        this.target = new WeakReference(biometricHost);
    }

    /**
     * Every branch stores the same reference. Callers pass 2 or 3, because any other code reaches
     * run()'s BaseActivity branch.
     */
    public ActionRunnable(v_2 biometricState, int action) {
        this.action = action;
        switch (action) {
            case 2:
                this.target = new WeakReference(biometricState);
                break;
            case 3:
                this.target = new WeakReference(biometricState);
                break;
            default:
                this.target = new WeakReference(biometricState);
                break;
        }
    }

    public ActionRunnable(BaseActivity baseActivity) {
        this.action = 5;
        this.target = new WeakReference(baseActivity);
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
            case 1:
                if (this.target.get() != null) {
                    ((n_2) this.target.get()).o();
                    break;
                }
                break;
            case 2:
                if (this.target.get() != null) {
                    ((v_2) this.target.get()).p = false;
                    break;
                }
                break;
            case 3:
                if (this.target.get() != null) {
                    ((v_2) this.target.get()).q = false;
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
            default:
                BaseActivity baseActivity = (BaseActivity) this.target.get();
                // A BrataDexActivity handles the action itself; other activities pass it to their
                // delegate.
                if (baseActivity != null && (baseActivity instanceof BrataDexActivity)) {
                    baseActivity.onDelayedAction();
                    break;
                } else if (baseActivity != null) {
                    baseActivity.delegate.handleDelayedAction(baseActivity);
                    break;
                }
                break;
        }
    }
}
