/*
 * Reports the default display's pixel size, density and form factor to a listener each time the
 * host activity resumes. The constructor registers the tracker as an observer of the activity's
 * lifecycle, which is what makes onResume fire, and UiBridge removes it again on destroy.
 */
package com.opera.android.trackers;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.DisplayUtil;

import unnamed.BaseActivity;
import unnamed.FormFactor;
import unnamed.NewsDataSource;
import unnamed.SystemUtils;
import androidx.lifecycle.LifecycleOwner;

public class WindowManagerTracker extends UiBridge {

    public final WindowManager windowManager;
    public final NewsDataSource listener;

    public WindowManagerTracker(BaseActivity activity, NewsDataSource listener) {
        this.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.listener = listener;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        final Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // ARC is checked before the tablet test, so an ARC device is reported as ARC even if it
        // would also count as a tablet; anything else falls back to PHONE.
        final FormFactor formFactor = SystemUtils.isArcDevice() ? FormFactor.ARC
                : DisplayUtil.isTabletFormFactor() ? FormFactor.TABLET :
                FormFactor.PHONE;
        listener.onWindowMetricsChanged(size.x, size.y, metrics.density, formFactor);
    }
}
