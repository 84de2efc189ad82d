package com.opera.android.browser.chromium.bitmap_generation;

import android.graphics.Point;
import android.util.Size;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapCapture;
import unnamed.ContentViewInfo;
import unnamed.FrameInfo;
import unnamed.PaintPreviewPlayer;

/**
 * Makes bitmaps of a page (long screenshots) through a paint preview player. Its state is an int
 * code (1 and 2 failed, 4 ready, 5 busy); observers hear each state change and the new geometry
 * once the preview is ready.
 */
public final class BitmapGenerator {
    /** Hears the generator's state and geometry. */
    public interface Observer {
        void onStateChanged(int state);

        void onGeometryChanged(Size size, Point point);
    }

    public final ObserverList<Observer> observers = new ObserverList<>();
    public int state;
    /** Content pixels per container pixel; 0 until computed by the first capture. */
    public float scale;
    public PaintPreviewPlayer player;
    /** The page captured and the view showing it. */
    public ContentViewInfo source;
    /** The content the generator was made for (a scroll capture's). */
    public ChromiumContent content;
    /**
     * The generator whose frames captures are cut from: this one (BitmapCapture is handed it as
     * its generator).
     */
    public final BitmapGenerator frameSource = this;
    /** The size and scroll offset of the last frame made ready; null before the first one. */
    public FrameInfo lastFrame;
    /** Captures asked for while the generator is busy (state 5). */
    public final List<BitmapCapture> pendingCaptures = new ArrayList<>();

    /** Holds the geometry of the bitmap made ready last (null before the first). */
    public static final class GeometryHolder {
        public unnamed.BitmapGeometry geometry;
    }

    public final GeometryHolder geometryHolder = new GeometryHolder();

    public BitmapGenerator() {
    }

    /** A generator of the given page and its content (ScrollCaptureCallbackImpl's capture start). */
    public BitmapGenerator(ContentViewInfo source, ChromiumContent content) {
        this.source = source;
        this.content = content;
    }

    /** Sets the state and tells every observer. */
    public final void setState(int state) {
        this.state = state;
        for (Observer observer : observers) {
            observer.onStateChanged(state);
        }
    }

    /** Drops the observers and the player; the generator is not used after this. */
    public final void destroy() {
        observers.clear();
        player = null;
    }
}
