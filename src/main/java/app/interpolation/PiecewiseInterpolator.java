/*
 * Turns an animation fraction into a value on a curve given by evenly spaced stop values, by
 * linear interpolation between the two stops around the input. Inputs at or below 0 give 0 and
 * inputs at or above 1 give 1, whatever the first and last stops are.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] values;
    public final float   step;

    public PiecewiseInterpolator(float[] stops) {

        values = stops;
        // Spacing between stops on the 0–1 input axis, e.g. 5 stops give 0.25; at least two stops
        // are needed.
        step = 1f / (stops.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {

        float newValue;

        if (input >= 1f)
            newValue = 1f;
        else if (input <= 0f)
            newValue = 0f;
        else {
            int rangeStartIndex = (int) ((values.length - 1) * input);
            // for when the rangeStartIndex + 1 will be larger than the length of our values array, and we will get ArrayOutOfBounds
            rangeStartIndex = Math.min(rangeStartIndex, values.length - 2);

            float rangeStartInput = rangeStartIndex * step;
            // With 5 stops and input 0.6: index 2, segment start 0.5, local position 0.4, so the
            // result is values[2] + 0.4 × (values[3] − values[2]).
            float inputTransformedToNewSlope = (input - rangeStartInput) / step;

            newValue = values[rangeStartIndex] + (inputTransformedToNewSlope * (values[rangeStartIndex + 1] - values[rangeStartIndex]));
        }
        return newValue;
    }
}
