package com.opera.android.media;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.widget.SelectableRelativeLayout;

/**
 * The views of one media queue row (QueueView.QueueViewHolder looks them up): the row's duration,
 * icon, selectable background and title.
 */
public final class QueueItemBinding {
    public final StylingTextView durationView;
    public final StylingImageView iconView;
    public final SelectableRelativeLayout selectableView;
    public final StylingTextView titleView;

    public QueueItemBinding(FrameLayout root, StylingImageView dragHandle, StylingTextView durationView,
            RelativeLayout infoContainer, StylingImageView iconView, SelectableRelativeLayout selectableView,
            StylingTextView titleView) {
        this.durationView = durationView;
        this.iconView = iconView;
        this.selectableView = selectableView;
        this.titleView = titleView;
    }
}
