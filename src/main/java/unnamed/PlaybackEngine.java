/*
 * Contract for a playback component that takes renderers with their track selections, renders at a
 * position and speed, reports readiness, status and position, and can be paused and released.
 */
package unnamed;

public interface PlaybackEngine
{

    boolean isReady();

    boolean render(long curpos, float speed, boolean flag, long cacheThreshold);

    void setTracks(Renderer2[] renderers, com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections);

    PlaybackStatus getStatus();

    void release();

    void onPrepared();

    void pause();

    boolean shouldContinue(long curpos, float speed);

    long getPosition();
}
