/*
 * A frame layout that is visible only while it holds at least one child. It counts children
 * through a hierarchy listener and through each child's attach listener, and hides itself as
 * INVISIBLE, not GONE.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class HiddenFragmentContainer extends FrameLayout
{
    public final View.OnAttachStateChangeListener attachListener;

    /**
     * Count that decides visibility. An add increments it, an attach resyncs it to
     * getChildCount(), and a detach decrements it without going below 0.
     */
    public int childCount;

    public HiddenFragmentContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        ViewGroup.OnHierarchyChangeListener hierarchyListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child)
            {
                if (parent == HiddenFragmentContainer.this) {
                    // Each added child gets the attach listener so its later attach and detach
                    // update the count.
                    child.addOnAttachStateChangeListener(attachListener);
                    childCount++;
                    updateVisibility();
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child)
            {
                // A child that is still attached here is animating out; its detach does the cleanup.
                if (parent == HiddenFragmentContainer.this && child.getWindowToken() == null) {
                    child.removeOnAttachStateChangeListener(attachListener);
                }
            }
        };

        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                // Resyncs to the real child count instead of incrementing, so a child counted when
                // added is not counted twice.
                childCount = getChildCount();
                updateVisibility();
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                if (childCount > 0) {
                    childCount--;
                }
                // A child still parented here keeps the listener so a later reattach updates the
                // count; otherwise the listener is removed.
                if (v.getParent() != HiddenFragmentContainer.this) {
                    v.removeOnAttachStateChangeListener(attachListener);
                }
                updateVisibility();
            }
        };

        // Runs while the count is 0, so a container that starts VISIBLE becomes INVISIBLE until a
        // child arrives.
        updateVisibility();
        setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * Changes visibility only when it disagrees with the count. A GONE container stays GONE while
     * empty and becomes VISIBLE once children exist.
     */
    public final void updateVisibility()
    {
        boolean shouldBeVisible = childCount > 0;
        boolean visible = getVisibility() == View.VISIBLE;
        if (shouldBeVisible != visible) {
            setVisibility(shouldBeVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
