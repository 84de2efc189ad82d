/*
 * Onboarding aspect that tracks how much of its panel is on screen. PanelState holds an event sink
 * and a pending flag. Each PanelScrollListener view holder receives visibility changes: when the
 * panel becomes fully visible it calls markShown. When the panel scrolls fully out of view while
 * pending is set, the flag is cleared and SETTLED is sent to the sink.
 */
package com.opera.android.feed;

import android.view.View;

import unnamed.ItemViewHolder2;
import unnamed.Consumer2;
import unnamed.PanelEvent;
import unnamed.ViewVisibilityTracker;

public abstract class FeedOnboardingPanel extends FeedOnboardingAspect {
    public final PanelState state;

    public FeedOnboardingPanel(Class nextAspect, FeedSpacingPolicy spacingPolicy, FeedGridAdapter adapter, androidx.lifecycle.Lifecycle lifecycleOwner, Consumer2 observer) {
        super(nextAspect, spacingPolicy, adapter, lifecycleOwner);
        this.state = new PanelState(observer);
    }


    public abstract void markShown();

    public static final class PanelState {
        public final Consumer2<PanelEvent> sink;
        public boolean pending;

        public PanelState(Consumer2<PanelEvent> sink) {
            this.sink = sink;
        }

    }

    public abstract class PanelScrollListener extends ItemViewHolder2 implements ViewVisibilityTracker.VisibilityCallback {
        public PanelScrollListener(View view) {
            super(view);
        }

        @Override
        public final void onVisibilityPercentChanged(View view, int current, int old) {
            FeedOnboardingPanel onboardingPanel = FeedOnboardingPanel.this;
            // Only an actual crossing counts: going from 80 to 100 calls markShown, but going from
            // 100 to 100 does not.
            if (old < 100 && current == 100) {
                onboardingPanel.markShown();
            } 
            else if (onboardingPanel.state.pending && current == 0) {
                PanelEvent event = PanelEvent.SETTLED;
                // The flag is cleared before the event is sent, so SETTLED goes out once for each
                // time pending is set.
                onboardingPanel.state.pending = false;
                onboardingPanel.state.sink.accept(event);
            }
        }
    }
}
