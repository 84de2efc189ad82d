/*
 * Interpolates floats linearly but snaps any result below 0.1 to 0. For example, start 0, end 1
 * and fraction 0.05 give 0 instead of 0.05.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdFloatEvaluator implements TypeEvaluator {

    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float result = floatEvaluator.evaluate(fraction, (Float) startValue, (Float) endValue);

        if (result < 0.1f) {
            return 0.f;
        }
        return result;
    }
}
