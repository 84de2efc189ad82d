package com.opera.android.privacy_monitor;

import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.ui.UiDialogFragment;

import unnamed.BrowserEventSink;

/**
 * The privacy monitor panel the omnibar opens for the active tab: a popup pointing at anchor,
 * or a dialog when there is no anchor (isDialog). state is the panel's view model; the omnibar
 * detaches it when the panel finishes.
 */
public final class PrivacyMonitorRequest extends UiDialogFragment {
    public final AnchoringViewGroup.Anchor anchor;
    public final PrivacyMonitorViewModel state;
    public final BrowserEventSink eventSink;
    public final boolean isDialog;
    /** The omnibar's mode (1: the bar is shown as a dialog). */
    public final int mode;

    public PrivacyMonitorRequest(AnchoringViewGroup.Anchor anchor, PrivacyMonitorViewModel state,
            BrowserEventSink eventSink, boolean isDialog, int mode) {
        this.anchor = anchor;
        this.state = state;
        this.eventSink = eventSink;
        this.isDialog = isDialog;
        this.mode = mode;
    }
}
