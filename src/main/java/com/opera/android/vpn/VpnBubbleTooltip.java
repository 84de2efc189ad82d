/*
 * Shows a bubble anchored to a view with a title, a message and an optional action button, and
 * logs through TooltipTracker how the bubble ended. The constructor does not inflate anything
 * itself. It looks up the views in the bubble held by the BubbleController superclass, fills them,
 * and registers a TrackingListener that is also handed to the action button's click handler.
 * shouldDismiss ends the bubble with a CANCELLED reason once its display time has run out, and the
 * listener logs that as a DISMISS event.
 */
package com.opera.android.vpn;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.AppServices;
import unnamed.TooltipTracker;
import unnamed.TrackingCategory;
import unnamed.VpnButtonClickListener;
import unnamed.ViewFinder;

public abstract class VpnBubbleTooltip extends BubbleController {
    public VpnBubbleTooltip(ViewGroup parent, View anchor, int x, CharSequence title, CharSequence message,
            ActionConfig config, int bubbleLayoutId, TooltipTracker.TrackingSource source) {
        // The x offset, the layout id and the 1500L value are passed to BubbleController
        // unchanged; the bubble view read below comes from that superclass.
        super(parent, anchor, x, 1, bubbleLayoutId, 1500L);

        TrackingListener tracking = new TrackingListener(source);
        // The same instance is given to the action button's click handler below, so clicks and
        // dismissals report through one tracker.
        addListener(tracking);
        View bubble = this.bubble;
        // Every view below must exist in the layout given as bubbleLayoutId. A missing one throws
        // NullPointerException naming the resource, so any layout used here needs action_button,
        // close_button, content, message and title.
        MaterialButton actionButton = (MaterialButton) ViewFinder.findChildViewById(bubble, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(bubble.getResources().getResourceName(R.id.action_button)));
        }
        StylingImageButton closeButton = (StylingImageButton)
                ViewFinder.findChildViewById(bubble, com.evlefen.fcm.R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(bubble.getResources().getResourceName(com.evlefen.fcm.R.id.close_button)));
        }
        ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildViewById(bubble, com.vellatec.R.id.content);
        if (content == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(bubble.getResources().getResourceName(com.vellatec.R.id.content)));
        }
        TextView messageView = (StylingTextView) ViewFinder.findChildViewById(bubble, com.vellatec.R.id.message);
        if (messageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(bubble.getResources().getResourceName(com.vellatec.R.id.message)));
        }
        TextView titleView = (StylingTextView) ViewFinder.findChildViewById(bubble, com.vellatec.R.id.title);
        if (titleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(bubble.getResources().getResourceName(com.vellatec.R.id.title)));
        }

        titleView.setText(title);
        messageView.setText(message);
        // A null config hides the button with GONE, so it takes no space in the bubble.
        if (config != null) {
            actionButton.setText(config.label);
            actionButton.setOnClickListener(new VpnButtonClickListener(this, tracking, config));
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    public VpnBubbleTooltip(ViewGroup parent, View anchor, CharSequence title, CharSequence message,
            ActionConfig config, TooltipTracker.TrackingSource source) {
        // Uses no horizontal offset and the bubble_vpn_premium layout.
        this(parent, anchor, 0, title, message, config, R.layout.bubble_vpn_premium, source);
    }

    @Override
    public final boolean shouldDismiss() {
        // Compares against the uptime clock. For example, a bubble shown at 20000 with a duration
        // of 1500 is dismissed on the first check at 21500 or later, and the method then reports
        // true.
        if (shownAtMillis + displayDuration <= SystemClock.uptimeMillis()) {
            dismiss(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
            return true;
        }
        return false;
    }

    public static final class ActionConfig {
        public final CharSequence label;
        public final View.OnClickListener listener;

        public ActionConfig(CharSequence label, View.OnClickListener listener) {
            this.label = label;
            this.listener = listener;
        }
    }

    /**
     * Logs the tracker event that matches how the bubble ended, taking the category from the
     * source given at construction.
     */
    public final class TrackingListener implements BubbleController.BubbleListener {

        public final TooltipTracker tracker;

        public TrackingListener(TooltipTracker.TrackingSource source) {
            this.tracker = new TooltipTracker(AppServices.getNotifications(), source);
        }

        @Override
        public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
            // CANCELLED, which shouldDismiss uses on timeout, logs DISMISS; USER_INTERACTION logs
            // CLICK_TARGET; any other reason logs nothing.
            switch (reason) {
                case CANCELLED:
                    track(TooltipTracker.TrackingAction.DISMISS);
                    break;
                case USER_INTERACTION:
                    track(TooltipTracker.TrackingAction.CLICK_TARGET);
                    break;
            }
        }

        @Override
        public final void onClose() {
            track(TooltipTracker.TrackingAction.CLOSE);
        }

        public final void track(TooltipTracker.TrackingAction action) {
            // Removes itself from the outer controller's listener list before each event is
            // logged.
            listeners.remove(this);
            TooltipTracker tracker = this.tracker;
            TrackingCategory category = tracker.source.category;
            // The event type comes from the action and the category from the tracking source.
            tracker.notifications.logEvent(action.eventType, category);
        }
    }
}
