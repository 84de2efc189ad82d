package unnamed;

import android.graphics.Bitmap;

import org.chromium.content.browser.MediaSessionImpl;
import org.chromium.services.media_session.MediaMetadata;

import java.util.Set;

/**
 * What the media playback notification of one page shows: the page (id, contentId), its media
 * session, the metadata, the page's origin, the artwork and the actions offered. Made by its
 * Builder.
 */
public final class MediaNotification {
    public final int id;
    public final int contentId;
    public final MediaSessionImpl mediaSession;
    public final MediaMetadata metadata;
    public final String origin;
    public final Bitmap artwork;
    public final Bitmap sessionArtwork;
    public final Set<Integer> actions;

    public MediaNotification(MediaNotificationBuilder builder) {
        this.id = builder.id;
        this.contentId = builder.contentId;
        this.mediaSession = builder.mediaSession;
        this.metadata = builder.metadata;
        this.origin = builder.origin;
        this.artwork = builder.artwork;
        this.sessionArtwork = builder.sessionArtwork;
        this.actions = builder.actions;
    }

    public static final class MediaNotificationBuilder {
        public int id;
        public int contentId;
        public MediaSessionImpl mediaSession;
        public MediaMetadata metadata;
        public String origin;
        public Bitmap artwork;
        public Bitmap sessionArtwork;
        public Set<Integer> actions;

        public final MediaNotification build() {
            return new MediaNotification(this);
        }
    }
}
