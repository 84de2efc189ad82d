package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * A download's icon flying from the save sheet to where downloads are shown: a circle of the accent
 * colour carrying the icon, drawn in a window over the screen (SaveSheet adds it through
 * windowManager with windowLayoutParams and keeps handle, the running flight, among the target's
 * animations). It moves from the sheet's icon to the end point beside the bar, then shrinks into
 * the target view's centre; then it leaves the window and runs the end listener.
 */
public final class DownloadFlyAnimationView extends View {
    public static final int TYPE = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

    public final WindowManager windowManager;
    public final WindowManager.LayoutParams windowLayoutParams;
    public final ValueAnimator handle;
    private final Drawable drawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final PointF position;
    private float scale = 1f;

    public DownloadFlyAnimationView(Context context, Drawable drawable, PointF start, PointF end, PointF targetCenter,
            View targetView, float radius, int color, UiRequestCoordinator coordinator,
            ObservableValue<Boolean> visibility, Runnable onEnd) {
        super(context);
        this.drawable = drawable;
        this.radius = radius;
        this.position = new PointF(start.x, start.y);
        paint.setColor(color);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, TYPE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        windowLayoutParams.token = targetView.getWindowToken();
        // The first half of the flight goes to the end point, the second half into the target.
        handle = ValueAnimator.ofFloat(0f, 2f);
        handle.setDuration(600);
        handle.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            PointF from = t < 1f ? start : end;
            PointF to = t < 1f ? end : targetCenter;
            float f = t < 1f ? t : t - 1f;
            position.set(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f);
            scale = t < 1f ? 1f : 1f - f;
            invalidate();
        });
        handle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAttachedToWindow()) {
                    windowManager.removeView(DownloadFlyAnimationView.this);
                }
                onEnd.run();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!handle.isStarted()) {
            handle.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius * scale;
        canvas.drawCircle(position.x, position.y, r, paint);
        if (drawable != null) {
            drawable.setBounds((int) (position.x - r), (int) (position.y - r), (int) (position.x + r), (int) (position.y + r));
            drawable.draw(canvas);
        }
    }
}
