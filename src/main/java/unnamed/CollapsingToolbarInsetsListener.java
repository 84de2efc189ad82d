/*
 * Hands window insets to a collapsing toolbar and consumes them. The toolbar keeps the insets only
 * when it fits system windows, and a relayout is requested only when the stored value changes.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.WeakHashMap;

public final class CollapsingToolbarInsetsListener implements InsetsListener {
    public final CollapsingToolbarLayout toolbar;

    public CollapsingToolbarInsetsListener(CollapsingToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CollapsingToolbarLayout toolbar = this.toolbar;
        WeakHashMap<View, androidx.core.view.ViewPropertyAnimatorCompat> viewAnimators = ViewSupport.viewAnimators;
        WindowInsetsWrapper newInsets;
        // A toolbar that does not fit system windows stores null, which clears any insets it kept
        // earlier.
        if (ViewSupport.Compat16.getFitsSystemWindows(toolbar)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }

        if (!androidx.core.util.ObjectsCompat.equals(toolbar.y, newInsets)) {
            toolbar.y = newInsets;
            toolbar.requestLayout();
        }
        // The incoming insets are consumed and returned, so the result carries no system window
        // insets.
        return insets.impl.consumeSystemWindowInsets();
    }
}
