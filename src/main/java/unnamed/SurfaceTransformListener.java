/*
 * Tells native code when the window's buffer transform hint changes. If the window has no root
 * surface control yet, the constructor registers for frame metrics instead, and the first frame
 * whose window has one swaps that listener for the hint listener. The two flags record which
 * listener is registered, so each add and remove happens once. removeListeners undoes whichever
 * listener is active.
 */
package unnamed;

import J.N;

import android.os.Handler;
import android.os.Looper;
import android.view.AttachedSurfaceControl;
import android.view.FrameMetrics;
import android.view.Window;

import org.chromium.ui.base.WindowAndroid;

public final class SurfaceTransformListener implements AttachedSurfaceControl.OnBufferTransformHintChangedListener,
                                          Window.OnFrameMetricsAvailableListener {
    public static final int DEFAULT_TRANSFORM = 0;

    public final WindowAndroid mWindowAndroid;
    public final Window mWindow;

    // Tracks whether the frame metrics listener is currently added.
    // Used to manage listener state and avoid duplicate additions/removals.
    public boolean mFrameListenerAdded;

    // Tracks whether the buffer transform hint listener is currently added.
    // Used to manage listener state and avoid duplicate additions/removals.
    public boolean mHintListenerAdded;

    public SurfaceTransformListener(WindowAndroid windowAndroid) {
        mWindowAndroid = windowAndroid;
        mWindow = mWindowAndroid.p();
        if (mWindow.getRootSurfaceControl() == null) {
            if (!mFrameListenerAdded) {
                // Frame metrics are delivered through a Handler on the constructing thread's
                // looper.
                mWindow.addOnFrameMetricsAvailableListener(this, new Handler(Looper.myLooper()));
                mFrameListenerAdded = true;
            }
        } else {
            if (!mHintListenerAdded) {
                AttachedSurfaceControl attachedSurfaceControl = mWindow.getRootSurfaceControl();
                if (attachedSurfaceControl != null) {
                    attachedSurfaceControl.addOnBufferTransformHintChangedListener(this);
                    mHintListenerAdded = true;
                }
            }
        }
    }

    public final void removeListeners() {
        if (mFrameListenerAdded) {
            mWindow.removeOnFrameMetricsAvailableListener(this);
            mFrameListenerAdded = false;
        }
        if (mHintListenerAdded) {
            AttachedSurfaceControl attachedSurfaceControl = mWindow.getRootSurfaceControl();
            // If the surface control is gone, the hint listener isn't removed and its flag stays
            // true.
            if (attachedSurfaceControl != null) {
                attachedSurfaceControl.removeOnBufferTransformHintChangedListener(this);
                mHintListenerAdded = false;
            }
        }
    }

    public final int getRotationFromHint() {
        AttachedSurfaceControl attachedSurfaceControl = mWindow.getRootSurfaceControl();
        if (attachedSurfaceControl == null) {
            return 0;
        }
        // A missing surface control, a NullPointerException from the query, or any hint outside
        // the six handled values all yield 0.
        int transform;
        try {
            transform = attachedSurfaceControl.getBufferTransformHint();
        } catch (NullPointerException e) {
            return 0;
        }
        // Maps the buffer transform hint to the value used by native code.
        switch (transform) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 5;
            case 4:
                return 4;
            case 7:
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public final void onBufferTransformHintChanged(int hint) {
        // Forwards only when the window's c field is nonzero; the new hint itself isn't passed on.
        if (mWindowAndroid.c != 0) {
            N.MGuj6mQj(mWindowAndroid.c, mWindowAndroid);
        }
    }

    @Override
    public final void onFrameMetricsAvailable(
            Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Frames that arrive before a surface control exists are ignored, so the frame listener
        // stays registered until one appears.
        if (window.getRootSurfaceControl() != null) {
            if (mFrameListenerAdded) {
                mWindow.removeOnFrameMetricsAvailableListener(this);
                mFrameListenerAdded = false;
            }
            if (!mHintListenerAdded) {
                AttachedSurfaceControl attachedSurfaceControl = mWindow.getRootSurfaceControl();
                if (attachedSurfaceControl != null) {
                    attachedSurfaceControl.addOnBufferTransformHintChangedListener(this);
                    mHintListenerAdded = true;
                }
            }
        }
    }
}
