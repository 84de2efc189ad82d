package org.chromium.third_party.android.swiperefresh;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stands in for the browser engine's refresh spinner drawable: it keeps its ring's values and its running state, and draws nothing. */
public class MaterialProgressDrawable extends Drawable implements Animatable {
    /** The ring; {@link #ring} is the same ring. */
    public final Ring c = new Ring();
    public final Ring ring = c;
    private int alpha = 255;
    private boolean running;

    /** Resets the ring to its start. */
    public void c() {
        c.e = 0f;
        c.f = 0f;
        c.g = 0f;
        c.o = false;
        c.q = 0f;
        invalidateSelf();
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The spinner's ring: its trim, rotation, arrow and colours. */
    public class Ring {
        public float e;
        public float f;
        public float g;
        public int[] j = new int[0];
        public boolean o;
        public float q;
        public int[] colors = new int[0];
        public int backgroundColor;
        private int colorIndex;

        /** Applies changed values. */
        public void a() {
            invalidateSelf();
        }

        public void b(int index) {
            colorIndex = index;
        }

        public void setColorIndex(int index) {
            colorIndex = index;
        }
    }
}
