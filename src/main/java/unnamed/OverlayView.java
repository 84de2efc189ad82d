package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.opera.android.qr.QrScannerView;

/**
 * The QR scanner's overlay: dims the camera preview outside the scan frame
 * (QrScannerView.scanFrameRect), marks the frame's corners, and while framingVisible sweeps a
 * line down the frame, one step a drawn frame (frameAnimation.frame counts them).
 */
public final class OverlayView extends View {
    /** Drawn frames per sweep of the line from the top of the scan frame to its bottom. */
    public static final int SWEEP_FRAMES = 90;

    public final QrScannerView scanner;
    public final FrameAnimation frameAnimation = new FrameAnimation();
    public final Paint maskPaint = new Paint();
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int cornerLength;
    public boolean framingVisible;

    /** The sweep's progress: drawn frames since the framing was shown. */
    public static final class FrameAnimation {
        public int frame;
    }

    /** A plain full-size view over a content (the messengers' overlay): no scanner, nothing drawn. */
    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, QrScannerView scanner) {
        super(context);
        this.scanner = scanner;
        float density = context.getResources().getDisplayMetrics().density;
        cornerLength = Math.round(24 * density);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xCCFFFFFF);
        linePaint.setStrokeWidth(2 * density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (scanner == null) {
            return;
        }
        Rect frame = QrScannerView.scanFrameRect;
        int width = getWidth();
        int height = getHeight();
        if (frame.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        int l = frame.left, t = frame.top, r = frame.right, b = frame.bottom, c = cornerLength;
        canvas.drawLine(l, t, l + c, t, cornerPaint);
        canvas.drawLine(l, t, l, t + c, cornerPaint);
        canvas.drawLine(r, t, r - c, t, cornerPaint);
        canvas.drawLine(r, t, r, t + c, cornerPaint);
        canvas.drawLine(l, b, l + c, b, cornerPaint);
        canvas.drawLine(l, b, l, b - c, cornerPaint);
        canvas.drawLine(r, b, r - c, b, cornerPaint);
        canvas.drawLine(r, b, r, b - c, cornerPaint);

        if (framingVisible) {
            float y = t + (b - t) * (frameAnimation.frame % SWEEP_FRAMES) / (float) SWEEP_FRAMES;
            canvas.drawLine(l, y, r, y, linePaint);
            frameAnimation.frame++;
            postInvalidateOnAnimation();
        }
    }
}
