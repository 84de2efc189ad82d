/*
 * Declares what a player needs from a media renderer: enabling it on a sample stream, starting,
 * stopping and disabling it, swapping in a new stream, rendering at a given position, and
 * reporting readiness, end of stream and errors. Extending PlayerMessage.Target lets the player
 * deliver messages to a renderer.
 */
package unnamed;

import java.io.IOException;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

/**
 * Contract for a media renderer. enable, replaceStream, resetPosition, start, render and
 * setPlaybackSpeed may throw ExoPlaybackException.
 */
public interface Renderer2 extends com.google.android.exoplayer2.PlayerMessage.Target {
    /**
     * Two callbacks, one for the renderer becoming ready and one for reporting a new position in
     * microseconds.
     */
    interface RendererListener {
        void onRendererReady();

        void onPositionUpdated(long positionUs);
    }

    void disable();

    RendererCapabilities getCapabilities();

    long getReadingPositionUs();

    String getName();

    int getState();

    SampleStream getStream();

    int getTrackType();

    boolean hasReadStreamToEnd();

    /**
     * Does nothing by default, so a renderer that ignores playback speed need not override it.
     */
    default void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ExoPlaybackException {
    }

    boolean isCurrentStreamFinal();

    boolean isSourceReady();

    void maybeThrowStreamError() throws IOException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void reset();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    void setIndex(int index);

    void start() throws ExoPlaybackException;

    void stop();

    void maybeThrowError();

    /**
     * enable takes the same formats, stream, start position and offset as replaceStream, plus a
     * configuration, the current position and the joining and renderStart flags.
     */
    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean renderStart, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    boolean isEnded();

    MediaClock getMediaClock();

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;
}
