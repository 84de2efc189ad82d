package com.opera.android.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadata;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Fills the media session's metadata of a media source: its tags and its artwork. */
public final class MediaMetadataHelper {

    private MediaMetadataHelper() {
    }

    /** Puts the tags read from the media into the builder; missing tags (null) are left out. */
    public static void applyMetadata(String title, Bitmap artwork, String artist, String albumArtist, String album,
            long durationMs, MediaMetadata.Builder builder) {
        if (title != null) {
            builder.putString(MediaMetadata.METADATA_KEY_TITLE, title);
            builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, title);
        }
        if (artist != null) {
            builder.putString(MediaMetadata.METADATA_KEY_ARTIST, artist);
        }
        if (albumArtist != null) {
            builder.putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, albumArtist);
        }
        if (album != null) {
            builder.putString(MediaMetadata.METADATA_KEY_ALBUM, album);
        }
        if (durationMs > 0) {
            builder.putLong(MediaMetadata.METADATA_KEY_DURATION, durationMs);
        }
        if (artwork != null) {
            builder.putBitmap(MediaMetadata.METADATA_KEY_ART, artwork);
        }
    }

    /**
     * Adds the artwork at uri: its address, and the picture itself when it can be read and
     * decoded (it then replaces an embedded picture).
     */
    public static void applyArtwork(Context context, Uri uri, MediaMetadata.Builder builder) {
        builder.putString(MediaMetadata.METADATA_KEY_ART_URI, uri.toString());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                builder.putBitmap(MediaMetadata.METADATA_KEY_ART, bitmap);
            }
        } catch (IOException | RuntimeException e) {
            // Unreadable artwork leaves only its address.
        }
    }
}
