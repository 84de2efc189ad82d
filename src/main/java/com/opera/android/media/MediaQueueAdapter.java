package com.opera.android.media;

/**
 * The media player's queue list. Its rows report clicks to a QueueViewHolder.ClickListener
 * (DispatchAdapter is one); no row, item or click method is told yet.
 */
public final class MediaQueueAdapter {
    private MediaQueueAdapter() {
    }

    public static final class QueueViewHolder {
        private QueueViewHolder() {
        }

        /** Told when a queue row is clicked. */
        public interface ClickListener {
        }
    }
}
