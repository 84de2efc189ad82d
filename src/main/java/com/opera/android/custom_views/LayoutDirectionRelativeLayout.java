package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.StyleHelper;

/**
 * A relative layout whose layout direction its direction helper resolves (from its
 * android:layoutDirection, the locale or its nearest ancestor with a helper).
 */
public class LayoutDirectionRelativeLayout extends RelativeLayout implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionRelativeLayout(Context context) {
        this(context, null);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        directionHelper = new StyleHelper(this, this, attrs);
    }

    @Override
    public StyleHelper getStyleHelper() {
        return directionHelper;
    }

    @Override
    public void onStyleChanged(int direction) {
        setLayoutDirection(direction);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DirectionalLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new DirectionalLayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new DirectionalLayoutParams(lp);
    }

    @Override
    public RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new DirectionalLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /** The params this layout hands its children; start and end margins follow its direction. */
    public static class DirectionalLayoutParams extends RelativeLayout.LayoutParams {
        public DirectionalLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public DirectionalLayoutParams(int width, int height) {
            super(width, height);
        }

        public DirectionalLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public DirectionalLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
