/*
 * A frame layout that applies system window insets itself: the top inset becomes top padding of
 * the child with id toolbar_container, and the left, right and bottom insets become its own
 * padding.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.browser.operb.R;

public class FitWindowsFrameLayoutWithToolbar extends FrameLayout
{
    public int statusBarInset;
    public View toolbarContainer;

    public FitWindowsFrameLayoutWithToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets)
    {
        // Saved so onFinishInflate can apply it if insets arrive before the toolbar child is
        // found.
        statusBarInset = insets.top;

        if (toolbarContainer != null) {
            toolbarContainer.setPadding(0, insets.top, 0, 0);
        }

        setPadding(insets.left, 0, insets.right, insets.bottom);
        // Returning true reports the insets as consumed.
        return true;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        toolbarContainer = findViewById(R.id.toolbar_container);
        if (toolbarContainer != null) {
            toolbarContainer.setPadding(0, statusBarInset, 0, 0);
        }
    }
}
