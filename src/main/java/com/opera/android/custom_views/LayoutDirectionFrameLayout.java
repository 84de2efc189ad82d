package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.StyleHelper;

/**
 * A frame layout whose layout direction its direction helper resolves (from its
 * android:layoutDirection, the locale or its nearest ancestor with a helper).
 */
public class LayoutDirectionFrameLayout extends FrameLayout implements StyleHelper.StyleHelperListener {
    public final StyleHelper directionHelper;

    public LayoutDirectionFrameLayout(Context context) {
        this(context, null);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** The params of a child read from XML; subclasses give their own kind. */
    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    /** Frame layout params that a direction-aware layout hands its children. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
        }
    }
}
