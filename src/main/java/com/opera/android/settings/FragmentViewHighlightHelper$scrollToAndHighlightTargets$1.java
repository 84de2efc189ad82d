/*
 * Defers a highlight of views in the helper's fragment until a lifecycle start. On the first
 * onStart it unregisters itself, finds the first target ID in the fragment's view and hands all
 * IDs and the highlight mode to a HighlightRunnable.
 */
package com.opera.android.settings;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.opera.android.ui.UiBridge;

import unnamed.FragmentViewHighlightHelper;
import unnamed.HighlightRunnable;
import unnamed.ViewUtils;

public final class FragmentViewHighlightHelper$scrollToAndHighlightTargets$1 extends UiBridge {
    public final FragmentViewHighlightHelper helper;
    public final int highlightMode;
    public final int[] targetIds;

    public FragmentViewHighlightHelper$scrollToAndHighlightTargets$1(FragmentViewHighlightHelper helper, int[] targetIds, int highlightMode) {
        this.helper = helper;
        this.targetIds = targetIds;
        this.highlightMode = highlightMode;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Unregister first so later starts don't highlight again.
        owner.getLifecycle().removeObserver(this);
        FragmentViewHighlightHelper helper = this.helper;
        int[] targetIds = this.targetIds;
        // An empty ID array, a fragment without a view or a first target that isn't found all end
        // with nothing done.
        if (targetIds.length != 0) {
            // Only the first ID decides whether and when the highlight runs; the runnable still
            // receives every ID.
            int targetId = kotlin.collections.ArraysKt.first(targetIds);
            View fragmentView = helper.fragment.getView();
            if (fragmentView != null) {
                View targetView = fragmentView.findViewById(targetId);
                if (targetView != null) {
                    HighlightRunnable highlightRunnable = new HighlightRunnable(helper, targetIds, this.highlightMode);
                    // Highlight right away if the target is already laid out, otherwise wait for layout.
                    if (targetView.isLaidOut()) {
                        highlightRunnable.invoke();
                    } else {
                        ViewUtils.doOnLayout(targetView, highlightRunnable);
                    }
                }
            }
        }
    }
}
