package unnamed;

import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Kind 0: adds the ad manager's view to the ad view's container on the UI thread. */
public final class AdViewRunnable implements Runnable {
    public final AdViewManager manager;
    public final int kind;
    public final IObjectWrapper view;

    public AdViewRunnable(AdViewManager manager, int kind, IObjectWrapper view) {
        this.manager = manager;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        manager.container.addView((View) ByteArrayBinder.unwrap(view));
    }
}
