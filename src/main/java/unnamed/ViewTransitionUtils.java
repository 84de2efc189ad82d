package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * What transitions change on a view, through the plain View setters: visibility, alpha, bounds,
 * and the matrices that map the view's coordinates to the window's and back. Subclasses use the
 * platform's transition-only setters where the platform has them.
 */
public class ViewTransitionUtils {
    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public float getAlpha(View view) {
        return view.getAlpha();
    }

    public void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** Turns m, a matrix in view's coordinates, into one in the window's. */
    public void toGlobalMatrix(View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            toGlobalMatrix(parentView, m);
            m.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        m.preTranslate(view.getLeft(), view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            m.preConcat(viewMatrix);
        }
    }

    /** Turns m, a matrix in the window's coordinates, into one in view's. */
    public void toLocalMatrix(View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            toLocalMatrix(parentView, m);
            m.postTranslate(parentView.getScrollX(), parentView.getScrollY());
        }
        m.postTranslate(-view.getLeft(), -view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverted = new Matrix();
            if (viewMatrix.invert(inverted)) {
                m.postConcat(inverted);
            }
        }
    }

    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
