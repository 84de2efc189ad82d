/*
 * Hosts an OpenGL ES 2 surface whose frames are all drawn by one internal FrameRenderer.
 * FrameRenderer delegates to customRenderer when it is set and to DefaultSceneRenderer otherwise,
 * switching between them through setActive. On the GL thread, frames are throttled to about 60 per
 * second, SceneState's pending work is flushed around each draw, and the surface height is checked
 * against the view size recorded by onSizeChanged. While the view is attached, the night mode
 * listener sets the scene's clear color and requests a frame. frameDrawn records that a frame was
 * drawn since the surface was last created or changed, and draw needs it before dispatching when
 * frame callbacks wait.
 */
package com.opera.android.tabui;

import J.N;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.opera.android.OperaApplication;
import com.opera.android.nightmode.NightModeManager;

import java.util.Vector;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import unnamed.DelayedRenderTask;
import unnamed.DispatchRunnable8;
import unnamed.SceneState;

public class MultiRendererGLSurfaceView extends GLSurfaceView implements NightModeManager.Listener {
    /**
     * Shared by the UI thread and the GL thread; it holds the clear color, the GL handles and the
     * pending work that onDrawFrame flushes, and it is also used as a lock.
     */
    public final SceneState sceneState;
    public final FrameRenderer renderer;
    public final Runnable postRenderTask;
    public final NightModeManager nightMode;
    public int viewWidth;
    public int viewHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public SceneRenderer defaultRenderer;
    public SceneRenderer customRenderer;
    public boolean frameDrawn;
    /**
     * Read on the GL thread in onDrawFrame and on the UI thread in postRenderTask, hence volatile;
     * this class clears it only in postRenderTask.
     */
    public volatile boolean renderRequested;
    public int idleFrames = 4;
    /**
     * Start time of the last frame in System.nanoTime units. A value of 0 means there was no
     * earlier frame, so onDrawFrame draws without waiting; surface creation and change reset it to
     * 0.
     */
    public long lastFrameTimeNanos;

    public MultiRendererGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.renderer = new FrameRenderer();
        this.sceneState = new SceneState();
        // Posted by onDrawFrame when it skips drawing because a render was requested. On the UI
        // thread it clears the flag, resets idleFrames to 4 and schedules a DelayedRenderTask 250
        // ms later.
        this.postRenderTask = new Runnable() {
            @Override
            public final void run() {
                if (MultiRendererGLSurfaceView.this.renderRequested) {
                    MultiRendererGLSurfaceView.this.renderRequested = false;
                    MultiRendererGLSurfaceView.this.idleFrames = 4;
                    MultiRendererGLSurfaceView.this.postDelayed(new DelayedRenderTask(MultiRendererGLSurfaceView.this), 250L);
                }
            }
        };
        this.nightMode = ((OperaApplication) context.getApplicationContext()).getNightModeController();
        this.setEGLConfigChooser(false);
        this.setEGLContextClientVersion(2);
        // Asks for 8 bits each of red, green and blue, with no alpha, depth or stencil bits.
        this.setEGLConfigChooser(8, 8, 8, 0, 0, 0);
        this.defaultRenderer = new DefaultSceneRenderer();
        // The overridden setRenderer ignores its argument and always installs the internal
        // FrameRenderer.
        this.setRenderer(this.renderer);
        this.setRenderMode(0);
        this.setFocusableInTouchMode(true);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void onNightModeChanged(NightModeManager.State state) {
        int color = state.color;
        SceneState sceneState = this.sceneState;
        // Converts the color's 0 to 255 channels into the 0 to 1 floats that glClearColor takes;
        // for example, a red channel of 51 becomes 0.2.
        sceneState.clearRed = Color.red(color) / 255.0F;
        sceneState.clearGreen = Color.green(color) / 255.0F;
        sceneState.clearBlue = Color.blue(color) / 255.0F;
        this.requestRender();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Only after the GL thread has drawn a frame, and only while callbacks are waiting, is a
        // dispatch posted for the next animation frame.
        if (this.frameDrawn && !this.renderer.frameCallbacks.isEmpty()) {
            this.postOnAnimation(new DispatchRunnable8(this, 10));
        }
    }

    /**
     * Any other scene is drawn by setting customRenderer, which onDrawFrame picks up on its next
     * frame.
     */
    @Override
    public final void setRenderer(Renderer renderer) {
        // Always installs the internal frame renderer.
        super.setRenderer(this.renderer);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        NightModeManager nightMode = this.nightMode;
        nightMode.listeners.addObserver(this);
        // Applies the current state at once, so the clear color is right before any change event
        // arrives.
        this.onNightModeChanged(nightMode.state);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.nightMode.listeners.removeObserver(this);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before the surface goes away, so draw posts no dispatch until a frame has been
        // drawn on a new surface.
        this.frameDrawn = false;
        synchronized (this.sceneState) {
        }
        super.surfaceDestroyed(holder);
    }

    @Override
    public final void onPause() {
        synchronized (this.sceneState) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        synchronized (this.sceneState) {
        }
    }

    public final class FrameRenderer implements Renderer {
        /**
         * Vector methods are synchronized, which lets draw check isEmpty on the UI thread.
         */
        public final Vector<FrameCallback> frameCallbacks;
        public SceneRenderer currentRenderer;
        /**
         * One-element arrays that receive the surface height and width from eglQuerySurface; as
         * fields they are not reallocated each frame.
         */
        public final int[] queriedWidth;
        public final int[] queriedHeight;

        public FrameRenderer() {
            this.frameCallbacks = new Vector<>();
            this.queriedWidth = new int[1];
            this.queriedHeight = new int[1];
        }

        @Override
        public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
            MultiRendererGLSurfaceView view = MultiRendererGLSurfaceView.this;
            view.frameDrawn = false;
            view.lastFrameTimeNanos = 0L;
            SceneState state = view.sceneState;
            synchronized (state) {
                Thread.currentThread();
                // A new GL context makes earlier GL objects unusable, so both handle sets are
                // cleared and the context info is rebuilt from this GL before the renderers set up
                // their own state.
                SceneState.clearHandles(state.handles);
                SceneState.clearHandles(state.freeHandles);
                state.contextInfo = SceneState.createContextInfo(gl);
                N.MNDEoeke();
            }
            MultiRendererGLSurfaceView.this.defaultRenderer.onSurfaceCreated();
            SceneRenderer custom = MultiRendererGLSurfaceView.this.customRenderer;
            if (custom != null) {
                custom.onSurfaceCreated();
            }
        }

        @Override
        public final synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
            MultiRendererGLSurfaceView view = MultiRendererGLSurfaceView.this;
            view.frameDrawn = false;
            view.lastFrameTimeNanos = 0L;
            view.surfaceWidth = width;
            view.surfaceHeight = height;
            view.defaultRenderer.onSurfaceChanged(gl, width, height);
            SceneRenderer custom = MultiRendererGLSurfaceView.this.customRenderer;
            if (custom != null) {
                custom.onSurfaceChanged(gl, width, height);
            }
        }

        @Override
        public final void onDrawFrame(GL10 gl) {
            // Throttle to roughly 60 frames per second.
            if (MultiRendererGLSurfaceView.this.lastFrameTimeNanos != 0L) {
                while (true) {
                    long now = System.nanoTime();
                    // For example, a frame starting 10 ms after the last one sleeps for 6666666
                    // ns, split into 6 ms plus 666666 ns. The loop checks the time again after
                    // every sleep or interrupt and exits only once the deadline has passed.
                    long deadline = MultiRendererGLSurfaceView.this.lastFrameTimeNanos + 16666666L;
                    if (now >= deadline) {
                        break;
                    }
                    long remaining = deadline - now;
                    try {
                        long millis = remaining / 1000000L;
                        Thread.sleep(millis, (int) (remaining - 1000000L * millis));
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            // Recorded before drawing, so the spacing is measured between frame starts.
            MultiRendererGLSurfaceView.this.lastFrameTimeNanos = System.nanoTime();
            synchronized (this) {
                MultiRendererGLSurfaceView.this.sceneState.flushPending();
                // While a render request is pending, nothing is drawn; postRenderTask is posted to
                // clear the request and schedule a later render.
                if (MultiRendererGLSurfaceView.this.renderRequested) {
                    MultiRendererGLSurfaceView.this.sceneState.flushPending();
                    MultiRendererGLSurfaceView view = MultiRendererGLSurfaceView.this;
                    view.post(view.postRenderTask);
                    return;
                }
                MultiRendererGLSurfaceView view = MultiRendererGLSurfaceView.this;
                // The surface is queried only when the stored height differs from the view height,
                // and onSurfaceChanged runs only if the queried height differs too; width alone
                // never triggers it.
                if (view.surfaceHeight != view.viewHeight) {
                    // Read the actual surface size, falling back to the view size.
                    EGL10 egl = (EGL10) EGLContext.getEGL();
                    EGLDisplay display = egl.eglGetCurrentDisplay();
                    // The current draw surface is queried into queriedHeight and queriedWidth;
                    // without a current display or surface, the view size is used instead.
                    EGLSurface surface = egl.eglGetCurrentSurface(12378);
                    if (display != null && surface != null) {
                        egl.eglQuerySurface(display, surface, 12374, this.queriedHeight);
                        egl.eglQuerySurface(display, surface, 12375, this.queriedWidth);
                    } else {
                        this.queriedHeight[0] = view.viewHeight;
                        this.queriedWidth[0] = view.viewWidth;
                    }
                    int height = this.queriedHeight[0];
                    if (view.surfaceHeight != height) {
                        view.surfaceHeight = height;
                        view.surfaceWidth = this.queriedWidth[0];
                        this.onSurfaceChanged(gl, view.surfaceWidth, height);
                    }
                }
                // customRenderer is used whenever it is set. On a switch, the old renderer is
                // deactivated before the new one is activated at the current surface size.
                SceneRenderer target = view.customRenderer;
                if (target == null) {
                    target = view.defaultRenderer;
                }
                SceneRenderer current = this.currentRenderer;
                if (current != target) {
                    if (current != null) {
                        current.setActive(gl, view.surfaceWidth, view.surfaceHeight, false);
                    }
                    this.currentRenderer = target;
                    target.setActive(gl, view.surfaceWidth, view.surfaceHeight, true);
                }
                target.drawFrame(gl);
                MultiRendererGLSurfaceView.this.sceneState.flushPending();
                // Only the first frame after a surface creation or change posts an invalidate, so
                // draw runs on the UI thread and can dispatch waiting frame callbacks.
                if (!view.frameDrawn) {
                    view.frameDrawn = true;
                    view.postInvalidate();
                }
            }
        }
    }

    /** The scene drawn while no other renderer is set: the surface in the scene's clear colour. */
    public final class DefaultSceneRenderer implements SceneRenderer {
        @Override
        public final void onSurfaceCreated() {
            // Clearing needs no GL objects.
        }

        @Override
        public final void drawFrame(GL10 gl) {
            SceneState state = sceneState;
            GLES20.glClearColor(state.clearRed, state.clearGreen, state.clearBlue, 1.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }

        @Override
        public final void setActive(GL10 gl, int width, int height, boolean active) {
            if (active) {
                // Only activation sets the viewport; deactivation leaves the GL state unchanged.
                GLES20.glViewport(0, 0, width, height);
            }
        }

        @Override
        public final void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }
    }

    /**
     * Scenes that FrameRenderer can draw. FrameRenderer calls all four methods from GL callbacks,
     * and after a switch it calls setActive with true before the next drawFrame.
     */
    public interface SceneRenderer {
        void onSurfaceCreated();

        void drawFrame(GL10 gl);

        void setActive(GL10 gl, int width, int height, boolean active);

        void onSurfaceChanged(GL10 gl, int width, int height);
    }

    public interface FrameCallback {
        void onFrame();
    }
}
