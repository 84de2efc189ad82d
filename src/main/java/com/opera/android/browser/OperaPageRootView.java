package com.opera.android.browser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import com.opera.android.ViewTracker;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import unnamed.CallbackDispatcher4;
import unnamed.LruCache2;
import unnamed.Provider4;

/**
 * Root view of a page that tracks the top system window inset.
 */
public class OperaPageRootView extends LayoutDirectionFrameLayout {

    /**
     * getIndex reports the current backgroundColor to the tracker.
     */
    public final ViewTracker.TrackedView insetsCallback = new ViewTracker.TrackedView() {
        @Override
        public View getView() {
            return OperaPageRootView.this;
        }

        @Override
        public int getIndex() {
            return backgroundColor;
        }
    };

    public final Paint paint = new Paint();

    public ViewTracker insetsHost;

    public boolean fitsSystemWindows = true;

    /** Whether to paint the area behind the top system inset. */
    public boolean drawTopBar;

    /**
     * Holds 0 until the first insets arrive.
     */
    public final LruCache2<Integer> systemTopInset = new LruCache2<>(0);

    /** Obtain status bar inset + extra top inset. */
    public final int getTopInset() {
        // Example: a 24 px status bar plus 56 extra gives 80; extraTopInsets and extraBottomInsets
        // are not added here.
        return systemTopInset.get() + (extraInsets != null ? extraInsets.get() : 0);
    }

    public Provider4<Integer> extraTopInsets;
    public Provider4<Integer> extraBottomInsets;
    public Provider4<Integer> extraInsets;

    public int backgroundColor = 0;

    public OperaPageRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the top bar is never painted.
        setWillNotDraw(false);
        // The listener runs whenever systemTopInset is given a new value.
        systemTopInset.addListener(new CallbackDispatcher4(this, 0));
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        int insetPixelSize = insets.getSystemWindowInsetTop();
        // Only a changed value is stored, so repeated equal insets don't notify listeners.
        if (insetPixelSize != systemTopInset.get()) {
            // Notify listeners of the new top inset
            systemTopInset.put(insetPixelSize);
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow.
        insetsHost = ViewTracker.findRoot(this);
        if (insetsHost != null) {
            insetsHost.register(insetsCallback);
        }
        // Asks for insets again so systemTopInset is current after each attach.
        requestApplyInsets();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (insetsHost != null) {
            insetsHost.unregister(insetsCallback);
            insetsHost = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawTopBar) {
            paint.setColor(backgroundColor);
            // The bar is only as tall as the system inset; extraInsets are not painted.
            canvas.drawRect(0, 0, getWidth(), systemTopInset.get(), paint);
        }
    }

    /** Told to redraw what sits over this view when its tint or overlay changes. */
    public static final class RedrawNotifier {
        public final Runnable onRedraw;

        public RedrawNotifier(Runnable onRedraw) {
            this.onRedraw = onRedraw;
        }
    }

    /** The wallpaper's tint colour. */
    public int tintColor;
    /** Set while an overlay waits for the next redraw. */
    public boolean overlayPending;
    public RedrawNotifier redrawNotifier;
}
