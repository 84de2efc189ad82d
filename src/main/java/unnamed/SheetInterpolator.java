package unnamed;

import android.view.animation.Interpolator;

/** The timing of a sheet sliding into place: it enters fast and settles slowly (decelerates). */
public final class SheetInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return Interpolators.DECELERATE.getInterpolation(input);
    }
}
