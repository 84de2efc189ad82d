/*
 * Builds MediaMetadata for a media source on demand. get() reads text fields, duration and
 * embedded artwork through a MediaMetadataRetriever and hands them to
 * MediaMetadataHelper.applyMetadata. It then adds artwork from the separate uri when
 * DrawableUtils2 accepts that uri, and returns the built metadata. Every call fills the same
 * builder that was passed in at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadata;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.opera.android.media.MediaMetadataHelper;
import com.opera.android.media.MediaSource;

import java.io.IOException;

public final class MediaMetadataLoader implements Provider4 {

    public final Context context;

    public final MediaSource dataSource;

    public final MediaMetadata.Builder metadataBuilder;

    public final Uri uri;
    public final MediaMetadataHelper host;

    public MediaMetadataLoader(MediaMetadataHelper host, Context context, MediaSource dataSource, MediaMetadata.Builder metadataBuilder, Uri uri) {
        this.host = host;
        this.context = context;
        this.dataSource = dataSource;
        this.metadataBuilder = metadataBuilder;
        this.uri = uri;

    }

    @Override
    public final Object get() {
        Context context2 = this.context;
        MediaSource mediaSource2 = this.dataSource;
        MediaMetadata.Builder builder = this.metadataBuilder;

        // Opened per call and released in the finally block, whether reading succeeds or throws.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context2, mediaSource2.getUri());
            String album = mediaMetadataRetriever.extractMetadata(1);
            String albumArtist = mediaMetadataRetriever.extractMetadata(13);
            String artist = mediaMetadataRetriever.extractMetadata(2);
            String durationString = mediaMetadataRetriever.extractMetadata(9);
            // A missing or non-numeric duration becomes 0: null skips parsing, and "abc" throws
            // NumberFormatException, which is caught below.
            long duration = 0;
            if (durationString != null) {
                try {
                    duration = Long.parseLong(durationString);
                } catch (NumberFormatException e) {
                    duration = 0;
                }
            }
            String title = mediaMetadataRetriever.extractMetadata(7);

            byte[] artworkData = mediaMetadataRetriever.getEmbeddedPicture();
            Bitmap bmp = null;
            if (artworkData != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel instead of four, halving the artwork's memory
                // at the cost of alpha.
                options.inPreferredConfig = (Bitmap.Config.RGB_565);
                bmp = BitmapFactory.decodeByteArray(artworkData, 0, artworkData.length, options);
            }
            // Reached only if every read above succeeded, so a failure anywhere skips all of these
            // fields together.
            MediaMetadataHelper.applyMetadata(title, bmp, artist, albumArtist, album, duration, builder);
        } catch (RuntimeException e) {
            // An unreadable source leaves the metadata without these fields.
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e2) {
            }
        }
        // Runs even when the retriever failed, so the uri's artwork can still be applied to an
        // otherwise empty builder.
        Uri uri = this.uri;
        if (DrawableUtils2.isValidUri(uri)) {
            MediaMetadataHelper.applyArtwork(context2, uri, builder);
        }
        return metadataBuilder.build();
    }

}
