/*
 * Serves two callbacks of one MediaPlayback. As a format listener it sets the track-selection
 * bitrate from a format. As a dialog button listener it schedules a MediaStoreTask for the item's
 * download, then shows that download through the tab manager's controller.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaPlayback;
import com.opera.android.media.MediaSession2;
import com.opera.android.ui.AlertDialogRequest;
import com.google.android.exoplayer2.Format;

public final class MediaPlaybackAdapter implements AlertDialogRequest.ButtonListener, MediaPlayback.FormatListener {
    public final MediaPlayback playback;

    public MediaPlaybackAdapter(MediaPlayback mediaPlayback) {
        this.playback = mediaPlayback;
    }

    @Override
    public final void applyDownloadState(TrackSelectionParams.Builder builder, Format format) {
        // -1 is ExoPlayer's Format.NO_VALUE, meaning no known bitrate, so the builder is reset.
        // Any other value becomes the preferred bitrate, with maxValue opened to
        // Integer.MAX_VALUE; for example, 128000 gives preferredBitrate 128000.
        if (format.bitrate == -1) {
            builder.reset();
        } else {
            builder.preferredBitrate = format.bitrate;
            builder.maxValue = Integer.MAX_VALUE;
        }
    }

    @Override
    public final void onClicked() {
        MediaPlayback mediaPlayback = this.playback;
        MediaSession2 mediaSession2 = mediaPlayback.sessionHolder.session;
        DownloadItem2 downloadItem2 = mediaPlayback.item.download;
        MediaInfoStore mediaInfoStore = mediaSession2.infoStore;
        // The task gets the store, code 5 and the download. It is scheduled on the store's own
        // runner with false before the download is shown.
        MediaStoreTask task = new MediaStoreTask(mediaInfoStore, 5, downloadItem2);
        mediaInfoStore.taskRunner.schedule(task, false);
        OperaApplication.fromContext(mediaPlayback.context).getTabManager().controller.show(mediaPlayback.item.download, null);
    }
}
