/*
 * A ViewGroup that shows a camera preview in a TextureView under an overlay, and runs QR decoding
 * while the host screen is resumed and the preview surface exists. The resumed flag, set by the
 * host, and surfaceAvailable, set by the surface callbacks, gate startScanning; stopScanning tears
 * down the scan session and releases the camera. Camera state is always read or written while
 * holding a lock on the controller or on the session's driver. Layout scales the texture up to
 * cover the view and centers it, and a size change recomputes a centered square scan frame.
 */
package com.opera.android.qr;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.utilities.MainThread;

import unnamed.FocusHandler;
import unnamed.ViewTaskRunnable;
import unnamed.DecodeResult;
import unnamed.CameraHolder;
import unnamed.QrResultHandler;
import unnamed.FrameProcessor;
import unnamed.CameraOptions;
import unnamed.CameraController;
import unnamed.OverlayView;
import unnamed.ScanWorker;
import unnamed.ScanSession;

public class QrScannerView extends ViewGroup implements TextureView.SurfaceTextureListener {

    /**
     * Callbacks delivered to the hosting screen; onPreviewReady has an empty default, so
     * implementers may skip it.
     */
    public interface ScanListener {
        boolean onQrCodeScanned(DecodeResult decodeResult);

        default void onPreviewReady() {
        }

        void onError();
    }

    public ScanListener scanListener;

    public final OverlayView overlayView;
    public final TextureView textureView;
    public final CameraController cameraController;

    /**
     * Both resumed and surfaceAvailable must be true before startScanning goes any further.
     */
    public boolean resumed;
    public boolean surfaceAvailable;
    public boolean scanning;
    /**
     * Set only in onSurfaceTextureSizeChanged while a camera is open, and cleared in stopScanning.
     */
    public ScanSession decoder;
    /**
     * Both rects are static, so every instance shares them, and each layout or size change
     * overwrites them.
     */
    public static final Rect scanFrameRect = new Rect();
    public static final Rect previewRect = new Rect();

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        textureView = new TextureView(context);
        addView(textureView);

        // The overlay is added after the texture, so it draws on top of the preview.
        overlayView = new OverlayView(context, this);
        addView(overlayView);

        cameraController = new CameraController(this, context, new CameraOptions());
    }

    /**
     * Example: a 1000x1000 view with an 800x600 preview gives ratios of 1.25 and 1.667, so the
     * vertical branch scales to 1333x1000 and the result is Rect(-166, 0, 1167, 1000). With no
     * preview size known, the rect matches the view.
     */
    public final Rect getPreviewRect() {
        Point dimension = cameraController.settings.previewSize; // might be null here
        Point origScaledDimension =
                (dimension == null) ? null : new Point(dimension); // make a copy
        Rect target = previewRect;
        int width = target.width();
        int height = target.height();
        if (origScaledDimension != null) {
            float xRatio = width / (float) origScaledDimension.x;
            float yRatio = height / (float) origScaledDimension.y;

            // Only stretch when the view is larger than the camera preview in some dimension.
            if (xRatio > 1 || yRatio > 1) {
                if (xRatio > yRatio) {
                    // Fill the view horizontally; part of the image is cropped vertically.
                    origScaledDimension.y = (int) (origScaledDimension.y * xRatio);
                    origScaledDimension.x = width;
                } else {
                    // Fill the view vertically; part of the image is cropped horizontally.
                    origScaledDimension.x = (int) (origScaledDimension.x * yRatio);
                    origScaledDimension.y = height;
                }
            }
            // When both ratios are at most 1 the preview keeps its own size and negative offsets
            // crop it on every side.
            width = origScaledDimension.x;
            height = origScaledDimension.y;
        }
        int leftOffset = (target.width() - width) / 2;
        int topOffset = (target.height() - height) / 2;

        return new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
    }

    /**
     * Stops autofocus, stops the preview and detaches the frame processor under the driver lock,
     * then quits the worker, drops queued decode results and hides the framing. With no session it
     * only releases the camera.
     */
    public final void stopScanning() {
        scanning = false;
        ScanSession session = decoder;
        if (session != null) {
            CameraController driver = session.cameraDriver;
            synchronized (driver) {
                FocusHandler focusHandler = driver.focusHandler;
                if (focusHandler != null) {
                    focusHandler.stop();
                    driver.focusHandler = null;
                }
                CameraHolder openCamera = driver.openCamera;
                if (openCamera != null && driver.previewing) {
                    openCamera.camera.stopPreview();
                    FrameProcessor frameProcessor = driver.frameProcessor;
                    frameProcessor.handler = null;
                    frameProcessor.messageId = 0;
                    driver.previewing = false;
                }
            }
            ScanWorker worker = session.worker;
            try {
                // Waits for the worker's start latch before messaging its handler; an interrupt
                // ends the wait early, and the quit message is sent anyway.
                worker.startLatch.await();
            } catch (InterruptedException ignored) {
                // interruption is ignored
            }
            Message.obtain(worker.handler, R.id.quit).sendToTarget();
            // Decode results that are already queued are removed, so none reach the listener after
            // scanning stops.
            session.removeMessages(R.id.decode_succeeded);
            session.removeMessages(R.id.decode_failed);
            decoder = null;
            if (overlayView.framingVisible) {
                overlayView.framingVisible = false;
                overlayView.frameAnimation.frame = 0;
                overlayView.invalidate();
            }
        }
        // This part runs even without a session, so a camera that was opened before any session
        // existed is still released.
        synchronized (cameraController) {
            CameraHolder openCamera = cameraController.openCamera;
            if (openCamera != null) {
                openCamera.camera.release();
                cameraController.openCamera = null;
                cameraController.optimalSize = null;
            }
        }
    }

    /**
     * Returns early when paused, when there is no surface, or when a camera is already open;
     * otherwise it posts a ViewTaskRunnable to the main thread.
     */
    public final void startScanning() {
        if (!resumed || !surfaceAvailable) {
            return;
        }
        boolean isOpen;
        synchronized (cameraController) {
            isOpen = cameraController.openCamera != null;
        }
        if (isOpen) {
            return;
        }
        MainThread.post(new ViewTaskRunnable(this, 27));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The surface listener is registered only while the view is attached.
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        textureView.setSurfaceTextureListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        overlayView.layout(0, 0, right - left, bottom - top);
        // Only the width and height of previewRect are used by getPreviewRect; its left and top
        // are in parent coordinates.
        previewRect.set(left, top, right, bottom);

        Rect rect = getPreviewRect();
        textureView.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // resize scanning rect
        int size = Math.min(w, h) / 8 * 5;
        // Example: 1080x1920 gives 1080/8*5 = 675, with hpad 202 and vpad 622, which is a 675px
        // square centered in the view.
        int hpad = (w - size) / 2;
        int vpad = (h - size) / 2;
        scanFrameRect.set(hpad, vpad, hpad + size, vpad + size);
        synchronized (cameraController) {
            // The cached optimalSize is cleared for the new size, as stopScanning also does when
            // it releases the camera.
            cameraController.optimalSize = null;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceAvailable = true;
        startScanning();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceAvailable = false;
        stopScanning();
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        boolean isOpen;
        synchronized (cameraController) {
            isOpen = cameraController.openCamera != null;
        }
        // With the camera open, a size change is where the scan session is created and the framing
        // overlay is shown; without an open camera it tries startScanning again.
        if (isOpen) {
            boolean hasDetector = (decoder != null);

            if (!hasDetector) {
                QrResultHandler handler = new QrResultHandler(this);
                decoder = new ScanSession(cameraController, handler);
                if (!overlayView.framingVisible) {
                    overlayView.framingVisible = true;
                    overlayView.frameAnimation.frame = 0;
                    overlayView.invalidate();
                }
            }
        } else {
            startScanning();
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // do nothing
    }
}
