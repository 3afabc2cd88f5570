/*
 * Piecewise-linear interpolator over evenly spaced keyframe values. Subclasses supply the value
 * array.
 */
package app.animation;

import android.view.animation.Interpolator;

abstract public class KeyframeInterpolator implements Interpolator {
    public final float[] keyframeValues;
    public final float keyframeStep;

    public KeyframeInterpolator(float[] keyframes) {
        this.keyframeValues = keyframes;
        // Needs at least two keyframes. With five values the step is 0.25.
        this.keyframeStep = 1.0f / (keyframes.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // The ends snap to exactly 0 and 1, whatever the first and last keyframes hold.
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float step = this.keyframeStep;
        float[] values = this.keyframeValues;
        // Example with five values and input 0.6: index is (int)(4*0.6)=2, so it blends values[2]
        // toward values[3] at (0.6-0.5)/0.25=0.4. The min keeps index+1 inside the array.
        int index = Math.min((int) ((values.length - 1) * input), values.length - 2);
        // interpolate between the two keyframes surrounding the input
        return values[index] + (values[index + 1] - values[index]) * ((input - (index * step)) / step);
    }
}
