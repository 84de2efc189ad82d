package org.chromium.services.media_session;

import android.text.TextUtils;

/** Stands in for the browser engine's media metadata: a title, an artist and an album. */
public class MediaMetadata {
    private final String title;
    private final String artist;
    private final String album;

    public MediaMetadata(String title, String artist, String album) {
        this.title = title;
        this.artist = artist;
        this.album = album;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata o = (MediaMetadata) other;
        return TextUtils.equals(title, o.title) && TextUtils.equals(artist, o.artist) && TextUtils.equals(album, o.album);
    }

    @Override
    public int hashCode() {
        return (title + "\n" + artist + "\n" + album).hashCode();
    }
}
