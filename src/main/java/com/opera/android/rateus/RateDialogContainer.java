/*
 * Draws a two-second burst of white rays and stars from the centre of the container; because a
 * view's onDraw runs before its children are drawn, the burst appears behind them. The startTime
 * field drives the animation. A value of -1 means idle, and nothing is drawn. A value of 0 makes
 * the next onDraw build the bitmaps and the star and ray lists, then start the clock. Any other
 * value is the start time of the current run. Each frame turns the elapsed time into a progress
 * value, places every ray and star through the shared matrix and paint, and requests another frame
 * until 2000 ms have passed.
 */
package com.opera.android.rateus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ArrayUtils;
import unnamed.ViewCompat;
import unnamed.ViewInflater;

public class RateDialogContainer extends FrameLayout
{
    /**
     * One star's fixed launch direction as ratios of the view size. It also holds the position,
     * rotation and alpha last computed in the growth phase, which the fade phase reuses.
     */
    public static final class Star
    {
        /**
         * x is a fraction of the full width, offset from the centre; y is a fraction of half the
         * height, measured upward from the centre.
         */
        public final PointF ratio;
        public final Point position = new Point();
        public int rotation;
        public int alpha;

        public Star(final float xRatio, final float yRatio)
        {
            ratio = new PointF(xRatio, yRatio);
        }
    }

    /**
     * One ray's fixed rotation, plus a random width factor chosen when the ray is constructed.
     */
    public static final class Ray
    {
        public static final Random random = new Random();

        public final int angle;
        public final float scale;

        public Ray(final int angle)
        {
            this.angle = angle;
            // The width factor lies in [1, 1.6) and is drawn from the shared Random.
            this.scale = 1f + 0.6f * random.nextFloat();
        }
    }

    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();
    public final ArrayList<Star> stars = new ArrayList<>();
    public final ArrayList<Ray> rays = new ArrayList<>();
    /**
     * A factor of 2 raises progress to the fourth power, so growth starts slowly: an input of 0.5
     * gives 0.0625.
     */
    public final AccelerateInterpolator fadeInInterpolator = new AccelerateInterpolator(2);
    /**
     * The default factor squares its input; the fade phase subtracts the result from 1.
     */
    public final AccelerateInterpolator fadeOutInterpolator = new AccelerateInterpolator();
    public Bitmap starBitmap;
    public Bitmap rayBitmap;
    /**
     * -1 means idle, 0 means setup is pending on the next draw, and any other value is the current
     * run's start time in wall-clock milliseconds.
     */
    public long startTime = -1;

    public RateDialogContainer(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        if (starBitmap != null)
        {
            starBitmap = null;
        }
        if (rayBitmap != null)
        {
            rayBitmap = null;
        }
        // A run that was pending or in progress restarts from setup after reattachment, which
        // rebuilds the bitmaps cleared above. Keeping a running start time here would make onDraw
        // use null bitmaps.
        if (startTime != -1)
        {
            startTime = 0;
        }
    }

    @Override
    public final void onFinishInflate()
    {
        super.onFinishInflate();

        paint.setColor(Color.WHITE);
        // ViewGroups skip onDraw by default; this call turns it on.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);

        if (startTime == -1)
        {
            return;
        }

        // On the first frame of a run, build the bitmaps and lists from the current size, then
        // start the clock.
        if (startTime == 0)
        {
            final int width = getWidth();
            final int height = getHeight();
            // Half the diagonal, so a ray from the centre reaches every corner. For 1080x1920 this
            // gives 1101 px, and rayWidth is 137.
            final int guard = (int) (Math.sqrt(width * width + height * height) / 2.0);
            final int rayWidth = guard / 8;
            final Path path = new Path();
            // A triangle with its tip at the bottom centre of a rayWidth*2 by guard bitmap and its
            // base on the top edge. An ALPHA_8 bitmap keeps only coverage, so it is drawn in the
            // paint's white.
            path.moveTo(rayWidth, guard);
            path.lineTo(0, 0);
            path.lineTo(rayWidth * 2, 0);
            path.close();
            final Bitmap bitmap = Bitmap.createBitmap(rayWidth * 2, guard, Bitmap.Config.ALPHA_8);
            final Canvas c = new Canvas(bitmap);
            final Paint p = new Paint();
            p.setAntiAlias(true);
            c.drawPath(path, p);
            rayBitmap = bitmap;

            final int starSize = ArrayUtils.dpToPixels(40f, getContext().getResources());
            final Path starPath = new Path();
            // A pentagram traced through the five points as one self-crossing path; the default
            // winding fill also fills the centre pentagon.
            starPath.moveTo(.0f * starSize, 0.025f + .34f * starSize);
            starPath.lineTo(1.f * starSize, 0.025f + .34f * starSize);
            starPath.lineTo(.18f * starSize, 0.025f + .95f * starSize);
            starPath.lineTo(.50f * starSize, 0.025f + .0f * starSize);
            starPath.lineTo(.82f * starSize, 0.025f + .95f * starSize);
            starPath.lineTo(.0f * starSize, 0.025f + .34f * starSize);
            starPath.close();
            final Bitmap starBmp = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
            final Canvas starCanvas = new Canvas(starBmp);
            final Paint starPaint = new Paint();
            starPaint.setColor(Color.WHITE);
            starPaint.setAntiAlias(true);
            starCanvas.drawPath(starPath, starPaint);
            this.starBitmap = starBmp;
            // Clearing keeps a restarted run from doubling the lists.
            stars.clear();
            rays.clear();

            stars.add(new Star(-0.5f, 0.8f));
            stars.add(new Star(-0.3f, 0.65f));
            stars.add(new Star(-0.2f, 0.92f));
            stars.add(new Star(-0.1f, 0.5f));
            stars.add(new Star(0f, 0.7f));
            stars.add(new Star(0.15f, 0.55f));
            stars.add(new Star(0.2f, 0.97f));
            stars.add(new Star(0.3f, 0.75f));
            stars.add(new Star(0.4f, 0.95f));
            stars.add(new Star(0.5f, 0.85f));

            // Ten rays, each with an angle taken from ViewInflater.mulDivAdd on its index.
            for (int i = 0; i < 10; i++)
            {
                rays.add(new Ray(ViewInflater.mulDivAdd(i, 360, 10, 20)));
            }

            startTime = System.currentTimeMillis();
        }

        float progress;
        boolean scale = false;

        long elapsedTime = System.currentTimeMillis() - startTime;

        // The first second is the growth phase: progress reaches 1 at 500 ms and holds there. For
        // example, 250 ms gives 0.5, which the interpolator turns into 0.0625.
        if (elapsedTime < 1000)
        {
            scale = true;
            progress = Math.min(1f, elapsedTime / 500f);
            progress = fadeInInterpolator.getInterpolation(progress);
        } else
        {
            // The second second is the fade. For example, 1500 ms gives 0.5, squared to 0.25, so
            // progress is 0.75; progress reaches 0 at 2000 ms.
            progress = Math.min(1f, (elapsedTime - 1000) / 1000f);
            progress = 1f - fadeOutInterpolator.getInterpolation(progress);
        }

        // The frame at or past 2000 ms is the last one: it draws with progress 0 and requests no
        // further frame.
        if (elapsedTime >= 2000)
        {
            startTime = -1;
        } else
        {
            ViewCompat.Api16Impl.postInvalidateOnAnimation(this);
        }

        // Ray opacity peaks at 48 of 255.
        paint.setAlpha((int) (64 * 0.75f * progress));

        for (Ray ray : rays)
        {
            matrix.reset();
            canvas.save();
            // Moves the ray's tip to the origin so that scaling and rotation pivot on it; the
            // final translate then places the tip at the view centre.
            matrix.postTranslate(-rayBitmap.getWidth() / 2f, -rayBitmap.getHeight());
            if (scale)
            {
                // Growth: length grows with progress, and width grows with progress times the
                // ray's factor.
                matrix.postScale(progress * ray.scale, progress);
                matrix.postRotate(ray.angle);
            } else
            {
                // Fade: full length, while width shrinks by up to 0.3 as progress falls. For
                // example, a factor of 1.3 at progress 0.75 gives 1.225.
                matrix.postScale(ray.scale - 0.3f * (1f - progress), 1f);
                matrix.postRotate(ray.angle);
            }
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            canvas.drawBitmap(rayBitmap, matrix, paint);
            canvas.restore();
        }

        for (Star star : stars)
        {
            // Only the growth phase moves the stars; the fade reuses their last values.
            if (scale)
            {
                final int w = getWidth();
                final int h = getHeight();
                final int xMid = w / 2;
                final int yMid = h / 2;
                // For example, at 1080x1920 with ratio (0.5, 0.85) and progress 1: x = 540 + 540 =
                // 1080, and y = 960 - 816 = 144.
                final int x = xMid + (int) (star.ratio.x * w * progress);
                final int y = yMid - (int) (star.ratio.y * yMid * progress);
                star.position.set(x, y);
                // Adding 90 degrees to the outward angle turns the star's upward tip to point away
                // from the centre. In the example, atan2(-816, 540) truncates to -56, giving a
                // rotation of 34.
                star.rotation = 90 + (int) Math.toDegrees(Math.atan2(y - yMid, x - xMid));
                // Stars with a larger y ratio fly higher and are more opaque.
                star.alpha = (int) (star.ratio.y * 255 * progress);
            }

            matrix.reset();
            canvas.save();
            // Centres the bitmap on the origin so rotation pivots on its middle, then moves it to
            // the star's position.
            matrix.postTranslate(
                    -starBitmap.getWidth() / 2f, -starBitmap.getHeight() / 2f);
            matrix.postRotate(star.rotation);
            matrix.postTranslate(star.position.x, star.position.y);
            // The shared paint's alpha is overwritten for each star after the rays are drawn.
            // During the fade, this multiplies the frozen alpha by the falling progress.
            paint.setAlpha((int) (star.alpha * progress));
            canvas.drawBitmap(starBitmap, matrix, paint);
            canvas.restore();
        }
    }

}
