package vibration;

import android.os.VibrationEffect;

// The short predefined buzz played when a quiz answer is picked (Android Q and later).
public final class VibrationHelper {
    private VibrationHelper() {
    }

    public static VibrationEffect createEffect() {
        // createPredefined exists only from API 29, so this must not be reached on older versions.
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
