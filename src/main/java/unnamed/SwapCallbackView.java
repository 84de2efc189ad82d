/*
 * Extends a swap view with callbacks that run once per swap, with a height reduced by offset, and
 * with a pending size that is replayed onto new contents. didSwapBuffers and didSwapFrame each
 * empty their own queue, and each callback runs once. setSize stores the full size, and applySize
 * passes the reduced height to the parent.
 */
package unnamed;

import J.N;

import android.view.ViewGroup;

import java.util.ArrayList;

import org.chromium.content_public.browser.WebContents;

public final class SwapCallbackView extends BaseSwapView {
    public ArrayList<Runnable> frameCallbacks = new ArrayList<>();
    public ArrayList<Runnable> bufferCallbacks = new ArrayList<>();
    public int offset;
    public int width;
    public int height;
    public boolean hasPendingSize;
    public int pendingWidth;
    public int pendingHeight;

    public SwapCallbackView(ViewGroup group) {
        super(group);
    }

    @Override
    public final void setSize(int w, int h) {
        width = w;
        height = h;
        applySize();
    }

    @Override
    public final void didSwapBuffers() {
        if (bufferCallbacks.isEmpty()) return;
        ArrayList<Runnable> callbacks = bufferCallbacks;
        // The queue is replaced before the callbacks run, so any callback that queues another one
        // waits for the next swap. The native call is made only when there was at least one
        // callback.
        bufferCallbacks = new ArrayList<>();
        N.MTRhfnYH(nativePtr, false);
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    @Override
    public final void didSwapFrame() {
        super.didSwapFrame();
        if (frameCallbacks.isEmpty()) return;
        ArrayList<Runnable> callbacks = frameCallbacks;
        frameCallbacks = new ArrayList<>();
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    @Override
    public final void setContents(WebContents contents) {
        super.setContents(contents);
        if (contents != null && hasPendingSize) {
            // After the first setPendingSize the flag stays set, so every later non-null contents
            // gets the last pending size again.
            super.setPendingSize(pendingWidth, pendingHeight);
        }
    }

    @Override
    public final void setPendingSize(int w, int h) {
        super.setPendingSize(w, h);
        hasPendingSize = true;
        pendingWidth = w;
        pendingHeight = h;
    }

    public final void applySize() {
        // For example, width 1080, height 800 and offset 100 give a size of 1080 by 700. After
        // offset changes, call applySize again to apply it.
        super.setSize(width, height - offset);
    }

    /** The keyboard of this view's window: the visibility delegate it reports through (BrowserFragment hands it to the activity window). */
    public static final class Keyboard {
        /**
         * Starts as the shared delegate instance and can be replaced for this view's keyboard.
         */
        public KeyboardVisibilityDelegate delegate = KeyboardVisibilityDelegate.instance;
    }

    public final Keyboard keyboard = new Keyboard();
}
