package org.chromium.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.Window;

import org.chromium.ui.display.DisplayAndroid;

import java.lang.ref.WeakReference;

/**
 * Stands in for the browser engine's window: it keeps its context, its native handle, its user
 * data and the observers of its activity's state. A plain window has no activity.
 */
public class WindowAndroid {
    /** The native window's handle, 0 while there is none. */
    public long c;
    /** The display. */
    public final DisplayAndroid d = new DisplayAndroid();
    /** The context. */
    public final WeakReference<Context> e;
    /** The permission delegate. */
    public Object l;
    /** The user data kept on this window. */
    public final org.chromium.base.c n = new org.chromium.base.c();
    /** Observers of the activity's state. */
    public final org.chromium.base.b<a> r = new org.chromium.base.b<>();

    private final c intentRequestTracker;

    public WindowAndroid(Context context, c intentRequestTracker) {
        this.e = new WeakReference<>(context);
        this.intentRequestTracker = intentRequestTracker;
        if (context != null) {
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            d.size.set(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /** The activity, held weakly; none for a plain window. */
    public WeakReference<Activity> n() {
        return new WeakReference<>(null);
    }

    public final WeakReference<Activity> getActivityRef() {
        return n();
    }

    /** The activity's state; a window without an activity counts as destroyed (6). */
    public int o() {
        return 6;
    }

    /** The activity's window, or null. */
    public final Window p() {
        Activity activity = n().get();
        return activity == null ? null : activity.getWindow();
    }

    public final boolean hasPermission(String permission) {
        Context context = e.get();
        return context != null && context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission can still be asked for; only a window with an activity can ask. */
    public final boolean canRequestPermission(String permission) {
        return n().get() != null;
    }

    /**
     * Asks for permissions. The stand-in's window shows no system prompt; a request is answered by
     * the activity's own permission handling.
     */
    public final void b(String[] permissions, Object callback) {
    }

    /** Observes the activity's state: paused, resumed and destroyed. */
    public interface a {
        void a();

        void b();

        void c();
    }

    /** Receives an activity result. */
    public interface b {
        void a(android.content.Intent data, int resultCode);
    }

    /** Follows touch exploration for a window. */
    public static class d {
        private final WindowAndroid window;

        public d(WindowAndroid window) {
            this.window = window;
        }
    }
}
