package unnamed;

import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.support.annotation.LoggingProperties;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;

import com.opera.android.OperaApplication;
import com.opera.android.settings.UserSettingsContentProvider;

/**
 * Either drives nested scrolling for a view, or wraps a preference store and falls back
 * to the lazily loaded "user_settings" preferences. Both uses share the same fields.
 */
public final class NestedScrollSettings implements unnamed.PreferenceStore {

    /**
     * In scroll mode this gates every dispatch. In settings mode ensureLoaded sets it, and it then
     * marks that the one-time load step has run.
     */
    public boolean nestedScrollingEnabled;
    public final Object target;
    /**
     * In settings mode this is the monitor used by ensureLoaded. In scroll mode it is created
     * lazily as an int[2] scratch pair for consumed distances when the caller passes none.
     */
    public Object lock;
    /**
     * In settings mode this holds the application context. In scroll mode it holds the parent that
     * accepted a touch scroll (type 0).
     */
    public Object touchParent;
    /**
     * In settings mode this is a LazyValue yielding the SharedPreferences. In scroll mode it holds
     * the parent that accepted a non-touch scroll (type 1).
     */
    public Object nonTouchParent;

    /**
     * In scroll mode, lock and both parents start null, and nothing is dispatched until
     * nestedScrollingEnabled is set.
     */
    public NestedScrollSettings(final View target) {
        this.target = target;
    }

    @Override
    public final void setVersion(final int value) {
        ((unnamed.PreferenceStore) this.target).setVersion(value);
    }

    @Override
    public final void putString(final String s, final String s2) {
        ((unnamed.PreferenceStore)this.target).putString(s,s2);
    }

    @Override
    public final void putLongPair(final long p, final long q, final String s) {
        ((unnamed.PreferenceStore)this.target).putLongPair(p,q,s);
    }

    @Override
    public final boolean contains(final String key) {
        // Keys the provider claims are answered by the target. Every other key is read from the
        // local preferences, after ensureLoaded has run once.
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, key)) {
            return ((unnamed.PreferenceStore)this.target).contains(key);
        }
        this.ensureLoaded();
        return preferences.contains(key);
    }

    @Override
    public final void putStringTriple(final String s, final String s2, final String s3) {
        ((unnamed.PreferenceStore)this.target).putStringTriple(s,s2,s3);
    }

    @Override
    public final void putChange(final unnamed.ChangeRecord change) {
        ((unnamed.PreferenceStore)this.target).putChange(change);
    }

    @Override
    public final void putIntPair(final int p, final int q, final String s) {
        ((unnamed.PreferenceStore)this.target).putIntPair(p,q,s);
    }

    @Override
    public final void recordIntPair(final int x, final int y, final String s) {
        ((unnamed.PreferenceStore)this.target).recordIntPair(x,y,s);
    }

    @Override
    public final int getInt(final String s, final int n) {
        // Same routing as contains.
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, s)) {
            return ((unnamed.PreferenceStore)this.target).getInt(s, n);
        }
        this.ensureLoaded();
        return preferences.getInt(s, n);
    }

    @Override
    public final long getLong(final String s, final long n) {
        // Same routing as contains.
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, s)) {
            return ((unnamed.PreferenceStore)this.target).getLong(s, n);
        }
        this.ensureLoaded();
        return preferences.getLong(s, n);
    }

    @Override
    public final String getString(final String s, final String s2) {
        // Same routing as contains.
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, s)) {
            return ((unnamed.PreferenceStore)this.target).getString(s, s2);
        }
        this.ensureLoaded();
        return preferences.getString(s, s2);
    }


    /**
     * Only the touch parent is offered a fling. Returns false when dispatch is off or there is no
     * parent.
     */
    public final boolean dispatchNestedFling(final float f, final float f2, final boolean b) {
        boolean dispatchNestedFling = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(0);
            if (nestedParent != null) {
                final android.view.View view = (android.view.View) this.target;
                // A parent built against an older interface can throw AbstractMethodError; that
                // case is treated as not consumed.
                try {
                    dispatchNestedFling = unnamed.NestedScrollHelper.dispatchNestedFling(nestedParent, view, f, f2, b);
                } catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedFling";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        return dispatchNestedFling;
    }

    /**
     * Same rules as dispatchNestedFling, applied to the pre-fling.
     */
    public final boolean dispatchNestedPreFling(final float f, final float f2) {
        boolean dispatchNestedPreFling = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(0);
            if (nestedParent != null) {
                final android.view.View view = (android.view.View) this.target;
                try {
                    dispatchNestedPreFling = unnamed.NestedScrollHelper.dispatchNestedPreFling(nestedParent, view, f, f2);
                } catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedPreFling";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        return dispatchNestedPreFling;
    }

    /**
     * n and n2 are the deltas, n3 the scroll type, array the consumed out-pair and array2 the
     * window-offset out-pair. Returns true only if the parent consumed a non-zero amount.
     */
    public final boolean dispatchNestedPreScroll(final int n, final int n2, final int n3, final int[] array, final int[] array2) {
        boolean b = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(n3);
            if (nestedParent == null) {
                return false;
            }
            // Zero deltas skip the parent entirely, but the offset is still cleared.
            if (n == 0 && n2 == 0) {
                if (array2 != null) {
                    array2[0] = 0;
                    array2[1] = 0;
                }
            }
            else {
                int startX;
                int startY;
                if (array2 != null) {
                    ((android.view.View) this.target).getLocationInWindow(array2);
                    startX = array2[0];
                    startY = array2[1];
                }
                else {
                    startX = 0;
                    startY = 0;
                }
                int[] consumed;
                // Without a caller array, a shared scratch pair is reused, and the consumed
                // amounts show only through the return value.
                if (array == null) {
                    if (this.lock == null) {
                        this.lock = new int[2];
                    }
                    consumed = (int[])this.lock;
                }
                else {
                    consumed = array;
                }
                // Reset so the parent's amounts start from zero rather than from an earlier call.
                consumed[0] = 0;
                consumed[1] = 0;
                final android.view.View view = (android.view.View) this.target;
                // Only a NestedScrollingParent2 receives non-touch scrolls; a plain ViewParent is
                // called for touch scrolls only.
                if (nestedParent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2)nestedParent).onNestedPreScroll(view, n, n2, consumed, n3);
                }
                else if (n3 == 0) {
                    try {
                        unnamed.NestedScrollHelper.dispatchNestedPreScroll(nestedParent, view, n, n2, consumed);
                    }
                    catch (final AbstractMethodError abstractMethodError) {
                        final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedPreScroll";
                        LoggingProperties.DisableLogging();
                    }
                }
                if (array2 != null) {
                    // The offset is the window shift caused by the parent: moving from (10, 200)
                    // to (10, 180) gives (0, -20).
                    view.getLocationInWindow(array2);
                    array2[0] -= startX;
                    array2[1] -= startY;
                }
                if (consumed[0] != 0 || consumed[1] != 0) {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Vertical only: n is passed as consumed dy and n2 as unconsumed dy. Horizontal parts are zero
     * and no offset is reported.
     */
    public final void dispatchNestedScrollSimple(final int n, final int n2, final int n3, final int[] array) {
        this.dispatchNestedScroll(0, n, 0, n2, null, n3, array);
    }

    /**
     * n and n2 are the consumed distances, n3 and n4 the unconsumed ones, and n5 the type. Returns
     * true whenever a parent was called, whatever it consumed.
     */
    public final boolean dispatchNestedScroll(final int n, final int n2, final int n3, final int n4, final int[] array, final int n5, final int[] array2) {
        if (!this.nestedScrollingEnabled) {
            return false;
        }
        final android.view.ViewParent nestedParent = this.getNestedParent(n5);
        if (nestedParent == null) {
            return false;
        }
        // All-zero distances send nothing to the parent.
        if (n == 0 && n2 == 0 && n3 == 0 && n4 == 0) {
            if (array != null) {
                array[0] = 0;
                array[1] = 0;
            }
            return false;
        }
        int startX;
        int startY;
        if (array != null) {
            ((android.view.View) this.target).getLocationInWindow(array);
            startX = array[0];
            startY = array[1];
        }
        else {
            startX = 0;
            startY = 0;
        }
        int[] consumed;
        // Only the scratch pair is cleared. A caller's array2 is not cleared, so the parent's
        // amounts are added to what it already holds.
        if (array2 == null) {
            if (this.lock == null) {
                this.lock = new int[2];
            }
            final int[] lock2 = (int[])this.lock;
            lock2[0] = 0;
            lock2[1] = 0;
            consumed = lock2;
        }
        else {
            consumed = array2;
        }
        final android.view.View view = (android.view.View)this.target;
        if (nestedParent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3)nestedParent).onNestedScroll(view, n, n2, n3, n4, n5, consumed);
        }
        else {
            // Parents without the V3 callback cannot report, so the whole unconsumed distance
            // counts as consumed. For example, n3 = 5 and n4 = -12 add (5, -12).
            consumed[0] += n3;
            consumed[1] += n4;
            if (nestedParent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2)nestedParent).onNestedScroll(view, n, n2, n3, n4, n5);
            }
            else if (n5 == 0) {
                try {
                    unnamed.NestedScrollHelper.dispatchNestedScroll(nestedParent, view, n, n2, n3, n4);
                }
                catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedScroll";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        if (array != null) {
            view.getLocationInWindow(array);
            array[0] -= startX;
            array[1] -= startY;
        }
        return true;
    }

    /**
     * Type 0 is touch and type 1 is non-touch; any other type has no parent.
     */
    public final android.view.ViewParent getNestedParent(final int n) {
        if (n == 0) {
            return (android.view.ViewParent)this.touchParent;
        }
        if (n != 1) {
            return null;
        }
        return (android.view.ViewParent)this.nonTouchParent;
    }

    /**
     * Runs under lock, so it needs the Object set by the settings constructor. Only the first call
     * flips the flag and reads "fake_key" from the target once; later calls return at once.
     */
    public final void ensureLoaded() {
        synchronized (this.lock) {
            if (this.nestedScrollingEnabled) {
                return;
            }
            this.nestedScrollingEnabled = true;
            ((unnamed.PreferenceStore) this.target).getInt("fake_key", 0);
        }
    }

    /**
     * n is the axes and n2 the type. Already having a parent for that type counts as started.
     */
    public final boolean startNestedScroll(final int n, final int n2) {
        if (this.getNestedParent(n2) != null) {
            return true;
        }
        if (this.nestedScrollingEnabled) {
            final android.view.View view = (android.view.View) this.target;
            android.view.ViewParent viewParent = view.getParent();
            // view2 tracks the direct child of the current ancestor on the path up from the
            // target.
            android.view.View view2 = view;
            while (viewParent != null) {
                boolean b2;
                final boolean b = viewParent instanceof NestedScrollingParent2;
                if (b) {
                    b2 = ((NestedScrollingParent2)viewParent).onStartNestedScroll(view2, view, n, n2);
                }
                else if (n2 == 0) {
                    try {
                        b2 = unnamed.NestedScrollHelper.startNestedScroll(viewParent, view2, view, n);
                    }
                    catch (final AbstractMethodError abstractMethodError) {
                        final String message = "ViewParent " + viewParent + " does not implement interface method onStartNestedScroll";
                        LoggingProperties.DisableLogging();
                        b2 = false;
                    }
                }
                else {
                    b2 = false;
                }
                // The first ancestor that accepts becomes the parent for this type and is told so,
                // and the walk stops there.
                if (b2) {
                    if (n2 == 0) {
                        this.touchParent = viewParent;
                    }
                    else if (n2 == 1) {
                        this.nonTouchParent = viewParent;
                    }
                    if (b) {
                        ((NestedScrollingParent2)viewParent).onNestedScrollAccepted(view2, view, n, n2);
                    }
                    else if (n2 == 0) {
                        try {
                            unnamed.NestedScrollHelper.notifyNestedScrollAccepted(viewParent, view2, view, n);
                        }
                        catch (final AbstractMethodError abstractMethodError2) {
                            final String message = "ViewParent " + viewParent + " does not implement interface method onNestedScrollAccepted";
                            LoggingProperties.DisableLogging();
                        }
                    }
                    return true;
                }
                // A non-View parent does not replace view2.
                if (viewParent instanceof android.view.View) {
                    view2 = (android.view.View)viewParent;
                }
                viewParent = viewParent.getParent();
            }
        }
        // Reached when dispatch is off or no ancestor accepted.
        return false;
    }

    /**
     * Notifies the parent for this type, then forgets it, so the next start walks the tree again.
     */
    public final void stopNestedScroll(final int n) {
        final android.view.ViewParent nestedParent = this.getNestedParent(n);
        if (nestedParent != null) {
            final android.view.View view = (android.view.View) this.target;
            if (nestedParent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2)nestedParent).onStopNestedScroll(view, n);
            }
            else if (n == 0) {
                try {
                    unnamed.NestedScrollHelper.stopNestedScroll(nestedParent, view);
                }
                catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onStopNestedScroll";
                    LoggingProperties.DisableLogging();
                }
            }
            if (n == 0) {
                this.touchParent = null;
            }
            else if (n == 1) {
                this.nonTouchParent = null;
            }
        }
    }

    public NestedScrollSettings(final com.opera.android.OperaApplication application, final unnamed.SettingsObserver target) {
        // The lock must exist before any getter reaches ensureLoaded.
        this.lock = new Object();
        this.touchParent = application.getApplicationContext();
        final UriMatcher matcher = com.opera.android.settings.UserSettingsContentProvider.URI_MATCHER;
        // Getters read these preferences through LazyValue.get().
        this.nonTouchParent = PrefsUtil.load(application, com.opera.android.utilities.MainThread.executor, "user_settings");
        this.target = target;
    }

    @Override
    public final void remove(final String key){
        ((unnamed.PreferenceStore) this.target).remove(key);
    }
}
