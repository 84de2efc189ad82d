/*
 * Ties a window object to the Activity found behind a Context, and follows that activity's
 * lifecycle states and window focus. The constructor registers the instance with the activity's
 * own state listeners and with the focus listener list shared in ApplicationStatus, and installs a
 * keyboard delegate and a permission helper; destroy() removes both registrations. Lifecycle
 * callbacks either call native methods or walk the window's observer list, depending on the state.
 * Focus callbacks set the preferred refresh rate of the activity's window. The activity reference
 * is resolved lazily and held weakly.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.chromium.base.ApplicationStatus;
import org.chromium.ui.base.WindowAndroid;

/**
 * Listens to both ApplicationStatus callbacks: e receives activity state changes and f receives
 * focus changes for any activity.
 */
public final class ActivityWindowAndroid extends WindowAndroid implements ApplicationStatus.c, ApplicationStatus.f {
    /**
     * Filled by n() on its first call; a WeakReference does not keep the activity from being
     * collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Set only on the path where an Activity is found; the constructor throws on the other path,
     * so every constructed instance holds true here.
     */
    public final boolean hasActivity;
    /** Whether the activity's window has focus. */
    public boolean windowFocused;
    /** The refresh rate the page prefers, 0 for none; applied while the window has focus. */
    public float preferredRefreshRate;
    /** The keyboard visibility delegate of the content view the window is attached to. */
    public KeyboardVisibilityDelegate keyboardDelegate;
    /**
     * Fetched once from the context; refreshState() reads touch exploration from it on demand.
     */
    public final android.view.accessibility.AccessibilityManager accessibilityManager;
    /** Whether touch exploration (a screen reader) is on. */
    public boolean touchExplorationEnabled;
    public WindowAndroid.d touchExplorationMonitor;

    /**
     * Throws IllegalArgumentException when the context is not an Activity and does not wrap one.
     * The permission helper and keyboard delegate are built before that check, each holding its
     * own weak reference to the activity.
     */
    public ActivityWindowAndroid(Context context, org.chromium.ui.base.c intentDelegate) {
        super(context, intentDelegate);
        this.accessibilityManager = (android.view.accessibility.AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ActivityPermissionHelper permissionHelper = new ActivityPermissionHelper(new WeakReference<>(AppContextHolder.findActivity(context)));
        ActivityKeyboardVisibilityDelegate delegate = new ActivityKeyboardVisibilityDelegate(new WeakReference<>(AppContextHolder.findActivity(context)));
        Activity activity = AppContextHolder.findActivity(context);
        if (activity != null) {
            this.hasActivity = true;
            // Subscribes to state changes of this one activity; destroy() takes the subscription
            // back.
            ApplicationStatus.a.get(activity).b.b(this);
            // The shared focus list is created by whichever window registers first, then reused by
            // every later window.
            if (ApplicationStatus.f == null) {
                ApplicationStatus.f = new org.chromium.base.b<>();
            }
            ApplicationStatus.f.b(this);
            // Replaces the process-wide keyboard delegate, so the most recently constructed
            // window's delegate is the one in use.
            KeyboardVisibilityDelegate.instance = delegate;
            this.l = permissionHelper;
            return;
        }
        throw new IllegalArgumentException("Context is not and does not wrap an Activity");
    }

    /** Reads the accessibility state again (touch exploration may have been switched). */
    public final void refreshState() {
        this.touchExplorationEnabled = this.accessibilityManager.isTouchExplorationEnabled();
    }

    /** Stops following the activity's state and focus. */
    public final void destroy() {
        // Finds the activity again from the context instead of the cached reference; the
        // containsKey check skips activities ApplicationStatus no longer tracks.
        Activity activity = AppContextHolder.findActivity(this.e.get());
        if (activity != null && ApplicationStatus.a.containsKey(activity)) {
            ApplicationStatus.a.get(activity).b.removeObserver(this);
        }
        // The shared focus list may never have been created, so it is checked for null first.
        if (ApplicationStatus.f != null) {
            ApplicationStatus.f.removeObserver(this);
        }
    }

    @Override
    public final void e(Activity activity, int newState) {
        long nativePointer;
        if (newState == 5) {
            nativePointer = this.c;
            if (nativePointer != 0) {
                N.MMLuxHp6(nativePointer, this);
                return;
            }
            return;
        }
        Iterator<WindowAndroid.a> it;
        if (newState == 2) {
            nativePointer = this.c;
            if (nativePointer != 0) {
                N.MbyUPhMo(nativePointer, this);
                return;
            }
            return;
        } else if (newState == 4) {
            it = this.r.iterator();
            while (true) {
                // The list's iterator is cast to its own iterator type to use hasNext and next on
                // it.
                org.chromium.base.b.a observers = (org.chromium.base.b.a) it;
                if (observers.hasNext()) {
                    ((WindowAndroid.a) observers.next()).a();
                } else {
                    return;
                }
            }
        } else if (newState == 3) {
            it = this.r.iterator();
            while (true) {
                org.chromium.base.b.a observers = (org.chromium.base.b.a) it;
                if (observers.hasNext()) {
                    ((WindowAndroid.a) observers.next()).c();
                } else {
                    return;
                }
            }
        } else if (newState == 6) {
            it = this.r.iterator();
            while (true) {
                org.chromium.base.b.a observers = (org.chromium.base.b.a) it;
                if (observers.hasNext()) {
                    ((WindowAndroid.a) observers.next()).b();
                } else {
                    // After every observer has run, state 6 also hands this window to the shared
                    // focus list, if that list exists.
                    org.chromium.base.b<ApplicationStatus.f> focusListeners = ApplicationStatus.f;
                    if (focusListeners != null) {
                        focusListeners.c(this);
                        return;
                    }
                    return;
                }
            }
        } else {
            return;
        }
    }

    /**
     * The focus list is shared across windows, so events for any other activity are ignored.
     * Losing focus passes 0.0f, and regaining it passes the stored preferred rate again.
     */
    @Override
    public final void f(Activity activity, boolean isFocused) {
        // Compares by identity with the cached weak reference; once the activity has been
        // collected the reference yields null and no non-null activity matches.
        if (n().get() == activity) {
            this.windowFocused = isFocused;
            if (isFocused) {
                applyRefreshRate(this.preferredRefreshRate);
            } else {
                applyRefreshRate(0.0f);
            }
        }
    }

    @Override
    public final WeakReference<Activity> n() {
        // Created once only: if the activity is later collected, the reference keeps returning
        // null rather than being resolved again.
        if (this.activityRef == null) {
            this.activityRef = new WeakReference<>(AppContextHolder.findActivity(this.e.get()));
        }
        return this.activityRef;
    }

    /** Sets the activity window's preferred refresh rate (0 lets the system choose). */
    private void applyRefreshRate(float rate) {
        // Returns without effect when p() gives no window.
        android.view.Window window = p();
        if (window == null) {
            return;
        }
        // The attributes are read, changed and written back because the window applies layout
        // changes only through setAttributes.
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.preferredRefreshRate = rate;
        window.setAttributes(params);
    }

    @Override
    public final int o() {
        // Asks ApplicationStatus.b about the cached activity; the value 6 is used only when
        // hasActivity is false.
        return this.hasActivity ? ApplicationStatus.b(n().get()) : 6;
    }
}
