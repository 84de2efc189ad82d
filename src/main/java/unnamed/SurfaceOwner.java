package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owns the surface a video is drawn on (made from a surface texture) and tells its listeners when
 * the surface changes or is released; the owner releases the old texture and surface once every
 * listener has heard.
 */
public class SurfaceOwner {
    /** Told of the owner's surface. */
    public interface Listener {
        void onSurfaceChanged(Surface surface);

        void onSurfaceReleased();
    }

    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
