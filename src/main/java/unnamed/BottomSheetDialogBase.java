/*
 * A bottom sheet dialog that resets its sheet width from a dimension resource on every orientation
 * change and passes the change to an optional listener. Orientation comes from the host browser
 * activity's monitor when one is found, and the dialog is registered with it only while attached
 * to the window. Without such a monitor, setContentView adds an invisible full-size view whose own
 * monitor is fed configuration and window focus changes. Key events go to the global key handler
 * first. An unhandled-key listener is attached to the decor view in onStart and removed in onStop.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.opera.android.BrowserActivity2;
import com.opera.android.GlobalKeyHandler;

public class BottomSheetDialogBase extends BottomSheetDialog implements OrientationMonitor.OrientationListener {
    /**
     * The host activity's orientation monitor, or null when the context has no browser activity;
     * null makes setupContentView add the fallback view.
     */
    public OrientationMonitor tabs;
    /**
     * Optional; each orientation change reaches it after the sheet width has been updated.
     */
    public OrientationMonitor.OrientationListener listener;

    /**
     * Fallback source of orientation events whose own monitor reports to the enclosing dialog.
     */
    public final class BottomSheetContentView extends FrameLayout {
        public final OrientationMonitor configHolder = new OrientationMonitor();

        public BottomSheetContentView(Context context) {
            super(context);
            this.configHolder.addListener(BottomSheetDialogBase.this);
            // INVISIBLE keeps the view in the hierarchy, so it still gets configuration callbacks,
            // but it draws nothing over the content.
            setVisibility(INVISIBLE);
        }

        @Override
        public final void onConfigurationChanged(Configuration configuration) {
            super.onConfigurationChanged(configuration);
            this.configHolder.onConfigurationChanged(configuration);
        }

        @Override
        public final void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // When focus returns, the current configuration is pushed to the monitor again.
            if (hasFocus) {
                Configuration configuration = getResources().getConfiguration();
                this.configHolder.onConfigurationChanged(configuration);
            }
        }
    }
    /**
     * Added to the decor view in onStart and removed in onStop.
     */
    public final UnhandledKeyListener configListener = new UnhandledKeyListener(this);

    public BottomSheetDialogBase(Context context, int theme) {
        super(context, theme);
        BrowserActivity2 activity = ViewUtils.findBrowserActivity(context);
        if (activity != null) {
            this.tabs = activity.orientationMonitor;
        }
        // Adjust-resize lets the window shrink for the soft keyboard instead of being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The global handler sees each key first; if it consumes the key, the dialog's normal
        // dispatch is skipped.
        if (GlobalKeyHandler.get().dispatch(1, keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    // Without a shared orientation monitor, an invisible view reports configuration changes
    public final void setupContentView() {
        // Returns early when a shared monitor exists, so the fallback view is added only when
        // there is none.
        if (this.tabs != null) {
            return;
        }
        // Both -1 values are MATCH_PARENT.
        addContentView(new BottomSheetContentView(getContext()), new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public final void setContentView(int layoutResId) {
        // Each setContentView override calls setupContentView only after the content is set.
        super.setContentView(layoutResId);
        setupContentView();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        setupContentView();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        setupContentView();
    }

    public final void updateBottomSheetWidth() {
        View findViewById = findViewById(R.id.design_bottom_sheet);
        if (findViewById != null) {
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
            // A resource width of zero or less becomes -1 (MATCH_PARENT), so the sheet spans the
            // full width.
            if (dimensionPixelSize <= 0) {
                dimensionPixelSize = -1;
            }
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            // setLayoutParams is called only when the width really changes, which avoids a
            // needless relayout.
            if (layoutParams != null && layoutParams.width != dimensionPixelSize) {
                layoutParams.width = dimensionPixelSize;
                findViewById.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBottomSheetWidth();
        OrientationMonitor monitor = this.tabs;
        if (monitor != null) {
            // Registration lasts only while attached; onDetachedFromWindow removes it so the
            // monitor does not keep a detached dialog.
            monitor.addListener(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrientationMonitor monitor = this.tabs;
        if (monitor != null) {
            monitor.removeListener(this);
        }
    }

    @Override
    public final void onOrientationChanged(boolean portrait) {
        // The width is updated before the listener is told, so the listener sees the sheet already
        // resized.
        updateBottomSheetWidth();
        OrientationMonitor.OrientationListener orientationListener = this.listener;
        if (orientationListener != null) {
            orientationListener.onOrientationChanged(portrait);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewCompat.addOnUnhandledKeyEventListener(getWindow().getDecorView(), this.configListener);
        ViewUtils.fixScrollbars(getWindow().getDecorView());
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewCompat.removeOnUnhandledKeyEventListener(getWindow().getDecorView(), this.configListener);
    }
}
