/*
 * Builds a Material Snackbar on a parent found by walking up from a given view, and sizes it from
 * dimension resources read through that view. The snackbar attaches to the parent found, while the
 * stored view supplies resources for updateWidth. hasAction selects which minimum width applies,
 * so setAction re-sizes only when a listener appears or disappears. show queues the snackbar and
 * then posts a follow-up task to the main thread; show with an anchor waits until the anchor is
 * attached to a window.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.browser.operb.R;
import com.google.android.material.snackbar.Snackbar;
import com.opera.android.utilities.MainThread;

import java.util.WeakHashMap;

public final class SnackbarWrapper {
    public final View view;
    public final Snackbar snackbar;

    /**
     * False until setAction receives a non-null listener; updateWidth reads it, so the
     * constructor's first sizing uses the plain minimum width.
     */
    public boolean hasAction;

    public SnackbarWrapper(Snackbar snackbar, View view) {
        this.snackbar = snackbar;
        this.view = view;
        // Sizing happens once up front; later calls come from setAction when hasAction changes.
        updateWidth();

        ConstantNames callback = new ConstantNames();
        WeakHashMap<View, ViewPropertyInfo> snackbarList = ViewCompat.viewProperties;
        // Installs a new ConstantNames as the delegate on the snackbar's own view through
        // ViewCompat.impl.
        ViewCompat.impl.setDelegate(snackbar.getView(), callback);
    }

    @SuppressLint("SupportSnackbarDetector")
    public static SnackbarWrapper make(int duration, View view, CharSequence text) {
        ViewGroup parent = findSuitableParent(view);
        // A view with no CoordinatorLayout or FrameLayout above it, itself included, yields null
        // and ends here.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        // duration goes straight to Snackbar.make, so it takes that API's length constants or a
        // time in milliseconds.
        Snackbar snackbar = Snackbar.make(parent, text, duration);

        return new SnackbarWrapper(snackbar, view);
    }

    /**
     * Walks up from the view: a CoordinatorLayout or the content frame wins at once, otherwise the
     * outermost FrameLayout passed on the way is used.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View currentParent = view;
        do {
            if (currentParent instanceof CoordinatorLayout) {
                return (ViewGroup) currentParent;
            }

            if (currentParent instanceof FrameLayout) {
                // A FrameLayout with the content id stops the walk; other FrameLayouts are kept as
                // the fallback while the walk goes on.
                if (currentParent.getId() == android.R.id.content) {
                    return (ViewGroup) currentParent;
                }

                fallback = (ViewGroup) currentParent;
            }

            // Guards a null starting view; the walk ends when a parent is not a View, as at the
            // root of the hierarchy.
            if (currentParent != null) {
                ViewParent parent = currentParent.getParent();
                currentParent = parent instanceof View ? (View) parent : null;
            }
        } while (currentParent != null);

        return fallback;
    }

    public static SnackbarWrapper makeWithResource(View view, int resId, int duration) {
        // Resolves the text through the view's resources with getText, so styling in the string
        // resource is kept.
        return make(duration, view, view.getResources().getText(resId));
    }

    public void addCallback(Snackbar.Callback callback) {
        // A null callback is ignored.
        snackbar.addCallback(callback);
    }

    public void addElevation(View view) {
        View snackbarView = snackbar.getView();
        // The view's Z is added to the snackbar's current Z rather than replacing it; 6 plus 4
        // gives 10, and a second call adds 4 again.
        float newElevation = snackbarView.getZ() + view.getZ();
        snackbarView.setZ(newElevation);
    }

    public void setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(snackbar.getContext().getText(resId), listener);
        boolean hasAction = listener != null;
        // Width is recomputed only when the presence of a listener flips; the action text itself
        // is set on every call.
        if (this.hasAction != hasAction) {
            this.hasAction = hasAction;
            updateWidth();
        }
    }

    public void show() {
        snackbar.show();
        // Posted after the snackbar is queued.
        MainThread.post(new DrawableFactory(this, 11));
    }

    public void updateWidth() {
        final int minWidth = view.getResources().getDimensionPixelSize(hasAction ? R.dimen.snackbar_with_action_min_width : R.dimen.snackbar_min_width);
        View snackbarParentView = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = snackbarParentView.getLayoutParams();
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: a positive minimum lets the snackbar shrink
        // to its content down to that width, while a zero dimension makes it fill the parent.
        layoutParams.width = minWidth > 0 ? -2 : -1;
        snackbarParentView.setLayoutParams(layoutParams);
        snackbarParentView.setMinimumWidth(minWidth);
    }
    /**
     * Shows the snackbar for the anchor view: at once while the anchor is in a window, else as
     * soon as it is attached to one.
     */
    public void show(View anchor) {
        if (anchor.isAttachedToWindow()) {
            show();
            return;
        }
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The listener removes itself first, so the snackbar is shown once even if the
                // anchor is attached again later.
                v.removeOnAttachStateChangeListener(this);
                show();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
