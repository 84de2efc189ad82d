package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks whether a surface texture has a new frame ready; FrameAvailableListener sets the flag.
 */
public class SurfaceFrameTracker {
    public final AtomicBoolean frameReady = new AtomicBoolean();
}
