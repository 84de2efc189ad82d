/*
 * A frame layout that hosts the browser UI and adjusts its children to window insets and to its
 * own bitmask of flags. Each child carries a flags value from XML: bit 1 keeps that child's top
 * margin at zero; otherwise the top margin follows the system window top inset. The container's
 * flags, changed through setFlag, are read in onMeasure. There they decide whether the bottom bar
 * shows, whether the exit-fullscreen button is visible, and how much bottom padding the browser
 * fragment gets. The bottom system inset is published through bottomInset for observers.
 */
package com.opera.android.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.browser.operb.R;
import com.opera.android.InputFilterFrameLayout;
import com.opera.android.bar.BottomBar;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.FaqItemStyleable;
import unnamed.ValueLiveData;
import unnamed.ViewUtils;

public class BrowserContainer extends InputFilterFrameLayout {
    public View browserFragment;
    /**
     * Starts at 0; fitSystemWindows calls setValue only when the bottom inset differs from the
     * stored value.
     */
    public final ValueLiveData<Integer> bottomInset = new ValueLiveData<>(0);
    public BottomBar bottomBar;
    /**
     * Used as the browser fragment's bottom padding only while bottomBar is non-null and VISIBLE;
     * nothing in this class assigns it.
     */
    public int bottomBarHeight;
    public View exitFullscreenButton;
    /**
     * Changes take effect on the next measure pass, since only onMeasure reads these bits.
     */
    public int flags;

    public static final class LayoutParams extends LayoutDirectionFrameLayout.LayoutParams {
        /**
         * Child bit 1 means the child is not pushed below the top system inset.
         */
        public final int flags;

        @SuppressLint({"CustomViewStyleable"})
        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, FaqItemStyleable.browserContainerLayout);
            // Index 0 of the styleable array, default 0 when the attribute is absent; the
            // TypedArray must be recycled after the read.
            this.flags = obtainStyledAttributes.getInteger(0, 0);
            obtainStyledAttributes.recycle();
        }

        public LayoutParams() {
            this.flags = 0;
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.flags = 0;
        }

        public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
            super(marginLayoutParams);
            this.flags = 0;
        }

        public LayoutParams(android.widget.FrameLayout.LayoutParams layoutParams) {
            super(layoutParams);
            this.flags = 0;
        }

        /**
         * Only this copy constructor keeps the flags; every other source type starts at 0.
         */
        public LayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            this.flags = layoutParams.flags;
        }

        public LayoutParams(LayoutDirectionFrameLayout.LayoutParams layoutDirectionLayoutParams) {
            super(layoutDirectionLayoutParams);
            this.flags = 0;
        }
    }

    public BrowserContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final LayoutDirectionFrameLayout.LayoutParams createLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Only this class passes, so any other params are converted by generateLayoutParams; the
        // cast in onApplyWindowInsets relies on this.
        return layoutParams instanceof LayoutParams;
    }

    @Override
    public final boolean fitSystemWindows(Rect rect) {
        if (this.bottomInset.getValue().intValue() != rect.bottom) {
            this.bottomInset.setValue(rect.bottom);
        }
        return super.fitSystemWindows(rect);
    }

    @Override
    public final android.widget.FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    public final android.view.ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Most specific types are tested first, so an instance of this class keeps its flags
        // instead of matching a broader branch.
        if (layoutParams instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) layoutParams);
        }
        if (layoutParams instanceof LayoutDirectionFrameLayout.LayoutParams) {
            return new LayoutParams((LayoutDirectionFrameLayout.LayoutParams) layoutParams);
        }
        if (layoutParams instanceof android.widget.FrameLayout.LayoutParams) {
            return new LayoutParams((android.widget.FrameLayout.LayoutParams) layoutParams);
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) layoutParams);
        }
        return new LayoutParams(layoutParams);
    }

    @Override
    public final android.widget.FrameLayout.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new LayoutParams(getContext(), attributeSet);
    }

    public final void setFlag(int flag, boolean enabled) {
        if (enabled) {
            // Example: flags 1 with setFlag(8, true) gives 9; then setFlag(1, false) gives 8.
            this.flags = flag | this.flags;
        } else {
            this.flags = (~flag) & this.flags;
        }
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
            // Children with flag 1 ignore the top system window inset.
            int topMargin = 0;
            if ((layoutParams.flags & 1) != 1) {
                topMargin = windowInsets.getSystemWindowInsetTop();
            }
            // setLayoutParams is called only on change, avoiding a new layout request on every
            // inset dispatch.
            if (topMargin != layoutParams.topMargin) {
                layoutParams.topMargin = topMargin;
                childAt.setLayoutParams(layoutParams);
            }
        }
        return super.onApplyWindowInsets(windowInsets);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests an inset pass on attach so children get their top margins before the first
        // layout.
        requestApplyInsets();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean bottomBarVisible;
        if (this.bottomBar != null) {
            boolean hidden = true;
            // The bar shows only with flag 1 set, flag 8 clear and the activity's UI mode 0; its updater
            // runs only when hidden actually changes.
            if ((this.flags & 1) == 1 && (this.flags & 8) != 8 && ViewUtils.findBrowserActivity(getContext()).uiMode == 0) {
                hidden = false;
            }
            if (this.bottomBar.hidden != hidden) {
                BottomBar bottomBar = this.bottomBar;
                bottomBar.hidden = hidden;
                bottomBar.visibilityUpdater.run();
            }
        }
        // Example: flags 2 shows the button; flags 3 or 6 hides it, because bit 1 or bit 4 is set.
        boolean showExitButton = ((this.flags & 2) == 2) && (this.flags & 4) != 4 && (this.flags & 1) != 1;
        if (this.exitFullscreenButton == null) {
            // Looked up on the first measure and cached for later passes.
            this.exitFullscreenButton = ViewUtils.findView(this, R.id.exit_fullscreen_button);
        }
        View view = this.exitFullscreenButton;
        // 8 is View.GONE and 0 is View.VISIBLE.
        int visibility = 8;
        if (showExitButton) {
            visibility = 0;
        }
        view.setVisibility(visibility);
        int bottomPadding = 0;
        if (this.bottomBar != null) {
            // Padding follows the bar's current view visibility, not the hidden field set above.
            if (this.bottomBar.getVisibility() == 0) {
                bottomBarVisible = true;
            } else {
                bottomBarVisible = false;
            }
            if (bottomBarVisible) {
                bottomPadding = this.bottomBarHeight;
            }
        }
        if (this.browserFragment == null) {
            this.browserFragment = ViewUtils.findView(this, R.id.browser_fragment);
        }
        // Set before super.onMeasure so this same pass measures the fragment with the bar's space
        // reserved.
        this.browserFragment.setPadding(0, 0, 0, bottomPadding);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
