package layout;

import android.view.ViewGroup;

// Library layout params holding a child's start and end (MultiComparator kinds 2 and 3); nothing
// in the app creates them.
public class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public float start;
    public float end;

    public WeightedLayoutParams(int width, int height) {
        // start and end stay 0 until set.
        super(width, height);
    }
}
