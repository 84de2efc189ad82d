package unnamed;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * What the tab gallery's GL scene keeps between frames: the clear colour, the textures it made
 * and those waiting to be deleted on the GL thread. Lock it while changing it.
 */
public final class SceneState {
    public float clearRed;
    public float clearGreen;
    public float clearBlue;
    /** Texture names in use. */
    public final List<Integer> handles = new ArrayList<>();
    /** Texture names to delete at the next flush. */
    public final List<Integer> freeHandles = new ArrayList<>();
    /** The GL renderer and version of the current context. */
    public String contextInfo;
    /** Whether the scene shows web pages darkened (TabGalleryController sets it from the darken-websites setting). */
    public boolean nightMode;

    /** Forgets handles of a context that is gone: its textures went with it. */
    public static void clearHandles(List<Integer> list) {
        list.clear();
    }

    public static String createContextInfo(GL10 gl) {
        return gl.glGetString(GL10.GL_RENDERER) + " " + gl.glGetString(GL10.GL_VERSION);
    }

    /** Deletes the textures given up since the last flush. Runs on the GL thread. */
    public synchronized void flushPending() {
        if (freeHandles.isEmpty()) {
            return;
        }
        int[] names = new int[freeHandles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = freeHandles.get(i);
        }
        GLES20.glDeleteTextures(names.length, names, 0);
        handles.removeAll(freeHandles);
        freeHandles.clear();
    }
}
