package unnamed;

import java.io.IOException;

/**
 * Contract for a media renderer. enable, replaceStream, resetPosition, start, render and
 * setPlaybackSpeed may throw w23.
 */
public interface Renderer2 extends ld6.b {
    /**
     * Receives readiness and position updates from a renderer.
     */
    interface RendererListener {
        void onRendererReady();

        void onPositionUpdated(long positionUs);
    }

    void disable();

    ih0 getCapabilities();

    long getReadingPositionUs();

    String getName();

    int getState();

    u47 getStream();

    int getTrackType();

    boolean hasReadStreamToEnd();

    /**
     * Speed changes are ignored unless an implementation overrides this.
     */
    default void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws w23 {
    }

    boolean isCurrentStreamFinal();

    boolean isSourceReady();

    void maybeThrowStreamError() throws IOException;

    void replaceStream(pm3[] formats, u47 stream, long startPositionUs, long offsetUs) throws w23;

    void reset();

    void resetPosition(long positionUs) throws w23;

    void setIndex(int index);

    void start() throws w23;

    void stop();

    void maybeThrowError();

    void enable(ix6 configuration, pm3[] formats, u47 stream, long positionUs, boolean joining, boolean renderStart, long startPositionUs, long offsetUs) throws w23;

    boolean isEnded();

    o05 getMediaClock();

    void render(long positionUs, long elapsedRealtimeUs) throws w23;
}
