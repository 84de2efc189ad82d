/*
 * Describes one playable item, backed either by a download record or by a bare address, with an
 * optional title, track index and start position. getUri picks the address, and getName,
 * getRequestBuilder and both type lookups build on it. getType and getStreamType classify by MIME
 * type, falling back to what MimeTypeMap reports for the address's file extension. Instances never
 * change after construction and compare by their five fields.
 */
package com.opera.android.media;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.opera.android.downloads.DownloadItem2;

import java.util.Locale;
import java.util.Objects;

import unnamed.MediaType;
import unnamed.RequestFactory;

public final class MediaSource {
    public final DownloadItem2 download;
    public final int seekPosition;
    public final Uri uri;
    public final int trackIndex;
    public final String title;

    /**
     * Holds one track's duration, bitrate, label and MIME type; the constructor takes bitrate,
     * MIME type, duration and label in that order, which differs from the field order.
     */
    public static final class MediaInfo2 {
        public final long durationMs;
        public final int bitrate;
        public final String label;
        public final String mimeType;

        public MediaInfo2(int bitrate, String mimeType, long durationMs, String label) {
            this.durationMs = durationMs;
            this.mimeType = mimeType;
            this.label = label;
            this.bitrate = bitrate;
        }
    }

    /**
     * Takes the title from the download and stores no uri, so getUri always goes through the
     * download; -1 and Integer.MIN_VALUE are what the shorter constructors store when no track or
     * position is given.
     */
    public MediaSource(DownloadItem2 download) {
        this.download = download;
        this.uri = null;
        this.title = download.title;
        this.trackIndex = -1;
        this.seekPosition = Integer.MIN_VALUE;
    }

    public MediaSource(DownloadItem2 download, Uri uri, String title, int trackIndex, int position) {
        this.download = download;
        this.uri = uri;
        this.title = title;
        this.trackIndex = trackIndex;
        this.seekPosition = position;
    }

    public MediaSource(Uri uri) {
        this(uri, null, Integer.MIN_VALUE);
    }

    public MediaSource(Uri uri, String title, int position) {
        this(null, uri, title, -1, position);
    }

    /**
     * What the source holds, by its MIME type (the download's, else the one its address's file
     * extension names): an audio playlist (m3u, pls), audio, or else video.
     */
    public final MediaType.Kind getType() {
        String mimeType = download != null ? download.mimeType : null;
        if (mimeType == null) {
            Uri source = getUri();
            String extension = source != null ? MimeTypeMap.getFileExtensionFromUrl(source.toString()) : null;
            // Lowercased before the lookup so MP3 resolves the same as mp3: an address ending in
            // song.mp3 maps to audio/mpeg, and getType returns AUDIO.
            mimeType = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US)) : null;
        }
        if (mimeType == null) {
            return MediaType.Kind.VIDEO;
        }
        if (mimeType.equals("audio/x-mpegurl") || mimeType.equals("audio/mpegurl") || mimeType.equals("audio/x-scpls")) {
            return MediaType.Kind.AUDIO_PLAYLIST;
        }
        return mimeType.startsWith("audio/") ? MediaType.Kind.AUDIO : MediaType.Kind.VIDEO;
    }

    /** How the media is streamed, by its MIME type (the download's, else its address's file extension's). */
    public enum StreamType {
        UNKNOWN,
        AUDIO,
        VIDEO,
        DASH,
        HLS
    }

    /**
     * The stream type: a DASH manifest (application/dash+xml, .mpd), an HLS playlist
     * (application/x-mpegurl, application/vnd.apple.mpegurl, .m3u8), else audio or video by
     * getType, or UNKNOWN without an address.
     */
    public final StreamType getStreamType() {
        String mimeType = download != null ? download.mimeType : null;
        Uri source = getUri();
        String extension = source != null ? MimeTypeMap.getFileExtensionFromUrl(source.toString()) : null;
        if (extension != null) {
            extension = extension.toLowerCase(Locale.US);
        }
        if ("application/dash+xml".equals(mimeType) || "mpd".equals(extension)) {
            return StreamType.DASH;
        }
        // Only application/x-mpegurl is compared ignoring case; the other two types must match
        // exactly, while the extension was already lowercased.
        if ("application/x-mpegurl".equalsIgnoreCase(mimeType) || "application/vnd.apple.mpegurl".equals(mimeType)
                || "m3u8".equals(extension)) {
            return StreamType.HLS;
        }
        // Reached only when there is neither a MIME type nor an address; otherwise getType derives
        // the kind again, so an address with an unknown extension still yields VIDEO.
        if (mimeType == null && source == null) {
            return StreamType.UNKNOWN;
        }
        return getType() == MediaType.Kind.VIDEO ? StreamType.VIDEO : StreamType.AUDIO;
    }

    /**
     * A download wins over the stored uri: streamed downloads report their request's address,
     * others have their URL parsed. Without a download the stored uri is returned as is.
     */
    public final Uri getUri() {
        if (this.download == null) {
            return this.uri;
        }
        if (this.download.isStreamed()) {
            return this.download.getRequest().getUri();
        }
        return Uri.parse(this.download.getUrl());
    }

    /**
     * Falls back to the address's last path segment, or to the whole address string when the
     * address has no path segment.
     */
    public final String getName() {
        if (this.download != null) {
            return this.download.getFileName();
        }
        Uri uri = getUri();
        String name = uri.getLastPathSegment();
        return name == null ? uri.toString() : name;
    }

    public final RequestFactory.Builder getRequestBuilder() {
        return RequestFactory.getInstance().newBuilder(getUri().toString(), this.title);
    }

    /**
     * Compares the stored fields, not getUri's result, so the same address reached through a
     * download and through a uri is unequal; hashCode uses the same five fields to stay
     * consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MediaSource.class != obj.getClass()) {
            return false;
        }
        MediaSource other = (MediaSource) obj;
        return this.trackIndex == other.trackIndex && this.seekPosition == other.seekPosition && Objects.equals(this.download, other.download) && Objects.equals(this.uri, other.uri) && Objects.equals(this.title, other.title);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.download, this.uri, this.title, Integer.valueOf(this.trackIndex), Integer.valueOf(this.seekPosition));
    }
}
