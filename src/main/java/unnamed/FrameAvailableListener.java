/*
 * Sets the owning tracker's frameReady flag to true each time the surface texture has a new frame.
 * It never resets the flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceFrameTracker owner;

    public FrameAvailableListener(SurfaceFrameTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameReady.set(true);
    }
}
