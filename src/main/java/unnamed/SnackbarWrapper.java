package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.browser.operb.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.opera.android.utilities.MainThread;

import java.util.WeakHashMap;

/**
 * Wraps a Snackbar and keeps the anchor view, whose resources set the bar's width.
 */
public final class SnackbarWrapper {
    public final View view;
    public final Snackbar snackbar;

    public boolean hasAction;

    public SnackbarWrapper(Snackbar snackbar, View view) {
        this.snackbar = snackbar;
        this.view = view;
        // The width is set up once with hasAction false; setAction redoes it when that changes.
        updateWidth();

        ConstantNames callback = new ConstantNames();
        WeakHashMap<View, ViewPropertyInfo> snackbarList = ViewCompat.viewProperties;
        ViewCompat.impl.setDelegate(snackbar.getView(), callback);
    }

    @SuppressLint("SupportSnackbarDetector")
    public static SnackbarWrapper make(int duration, View view, CharSequence text) {
        // Throws when no parent is found, including when the view is null.
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TypedArray a = context.obtainStyledAttributes(Snackbar.s);
        // -1 marks an attribute the theme leaves unset. The material layout is used only when both
        // are set; otherwise the design layout.
        int snackbarBackgroundResId = a.getResourceId(0, -1);
        int snackbarActionAttrId = a.getResourceId(1, -1);
        // The TypedArray must be recycled once both ids are read.
        a.recycle();

        SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(
                        snackbarBackgroundResId != -1 && snackbarActionAttrId != -1
                                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);

        Snackbar snackbar = new Snackbar(context, parent, content, content);
        // The message text view belongs to the first child of the snackbar's view.
        TextView messageView = ((SnackbarContentLayout) snackbar.getView().getChildAt(0)).getMessageView();
        messageView.setText(text);
        snackbar.e = duration;

        return new SnackbarWrapper(snackbar, view);
    }

    /**
     * Walks up from the view: a CoordinatorLayout or the content frame wins at once, otherwise the
     * outermost FrameLayout passed on the way is used.
     */
    private static ViewGroup findSuitableParent(View view) {
        // Holds the last FrameLayout seen, which is the outermost one once the walk ends.
        ViewGroup fallback = null;
        View currentParent = view;
        do {
            if (currentParent instanceof CoordinatorLayout) {
                return (ViewGroup) currentParent;
            }

            if (currentParent instanceof FrameLayout) {
                if (currentParent.getId() == android.R.id.content) {
                    return (ViewGroup) currentParent;
                }

                fallback = (ViewGroup) currentParent;
            }

            if (currentParent != null) {
                ViewParent parent = currentParent.getParent();
                // The walk stops at a parent that is not a View, such as the view hierarchy root.
                currentParent = parent instanceof View ? (View) parent : null;
            }
        } while (currentParent != null);

        return fallback;
    }

    public static SnackbarWrapper makeWithResource(View view, int resId, int duration) {
        return make(duration, view, view.getResources().getText(resId));
    }

    public void addCallback(Snackbar.Callback callback) {
        // A null callback is ignored.
        snackbar.addCallback(callback);
    }

    public void addElevation(View view) {
        View snackbarView = snackbar.getView();
        // Adds the given view's z to the bar's own, so the bar draws above that view.
        float newElevation = snackbarView.getZ() + view.getZ();
        snackbarView.setZ(newElevation);
    }

    public void setAction(int resId, View.OnClickListener listener) {
        snackbar.setAction(snackbar.b.getText(resId), listener);
        // A null listener counts as no action. Width is recomputed only when action presence
        // changes.
        boolean hasAction = listener != null;
        if (this.hasAction != hasAction) {
            this.hasAction = hasAction;
            updateWidth();
        }
    }

    public void show() {
        com.google.android.material.snackbar.i manager = com.google.android.material.snackbar.i.b();
        int duration = snackbar.getDuration();
        BaseTransientBottomBar$c managerCallback = snackbar.n;
        // All queue changes happen under the manager's lock.
        synchronized (manager.a) {
            if (manager.c(managerCallback)) {
                // Already showing: update its duration and restart the timeout
                com.google.android.material.snackbar.i.c current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.d(manager.c);
            } else {
                com.google.android.material.snackbar.i.c next = manager.d;
                // If this bar is already queued next, only its duration changes; otherwise it
                // replaces whatever was queued.
                if (next != null && managerCallback != null && next.a.get() == managerCallback) {
                    manager.d.b = duration;
                } else {
                    manager.d = new com.google.android.material.snackbar.i.c(duration, managerCallback);
                }
                com.google.android.material.snackbar.i.c current = manager.c;
                // With nothing showing, or when manager.a returns false for the current entry, the
                // queued entry is promoted and shown at once.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    com.google.android.material.snackbar.i.c pending = manager.d;
                    if (pending != null) {
                        manager.c = pending;
                        manager.d = null;
                        com.google.android.material.snackbar.i.b pendingCallback = pending.a.get();
                        if (pendingCallback != null) {
                            pendingCallback.show();
                        } else {
                            // The callback's weak reference was already cleared, so nothing is
                            // left showing.
                            manager.c = null;
                        }
                    }
                }
            }
        }
        // Posted after the lock is released.
        MainThread.post(new DrawableFactory(this, 11));
    }

    public void updateWidth() {
        // The minimum width depends on whether an action is set.
        final int minWidth = view.getResources().getDimensionPixelSize(hasAction ? R.dimen.snackbar_with_action_min_width : R.dimen.snackbar_min_width);
        BaseTransientBottomBar.f snackbarParentView = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = snackbarParentView.getLayoutParams();
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT: a positive minimum lets the bar wrap down to
        // that width, while zero makes it fill the parent.
        layoutParams.width = minWidth > 0 ? -2 : -1;
        snackbarParentView.setLayoutParams(layoutParams);
        snackbarParentView.setMinimumWidth(minWidth);
    }
}
