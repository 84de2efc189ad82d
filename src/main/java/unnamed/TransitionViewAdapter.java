/*
 * Implements each ViewTransitionUtils operation with a direct call to the matching View method.
 * That covers transition visibility and alpha, which the Fade transition changes separately from
 * the view's own visibility and alpha. It also covers matrix conversion to and from window
 * coordinates and setting all four bounds in one call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class TransitionViewAdapter extends ViewTransitionUtils {
    @Override
    public final void setVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void toGlobalMatrix(View view, Matrix m) {
        view.transformMatrixToGlobal(m);
    }

    @Override
    public final void toLocalMatrix(View view, Matrix m) {
        view.transformMatrixToLocal(m);
    }

    @Override
    public final void setBounds(View view, int l, int t, int r, int b) {
        view.setLeftTopRightBottom(l, t, r, b);
    }
}
