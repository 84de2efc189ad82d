package com.opera.android.media;

/** Holder of the media time mapping (DispatchAdapter2's seek table implements PositionMapper). */
public final class MediaTimeline {
    private MediaTimeline() {
    }

    /** Maps a time in microseconds to the index of the sample playing then. */
    public interface PositionMapper {
        long timeToSampleIndex(long timeUs);
    }
}
