/*
 * The View constructor sets up nested scrolling. startNestedScroll walks up from the target to an
 * ancestor that accepts and keeps it in touchParent for type 0 or nonTouchParent for type 1; the
 * dispatch methods send scroll and fling steps to that ancestor, and stopNestedScroll notifies and
 * clears it. The OperaApplication constructor sets up the preference store: every write and remove
 * goes straight to target, while each read asks UserSettingsContentProvider.shouldUseProvider
 * whether target or the local preferences answer it. In that mode lock is the monitor for
 * ensureLoaded and nestedScrollingEnabled marks it as done; in view mode lock becomes a reusable
 * int pair.
 */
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
     * In view mode, while false, start finds no new parent and every dispatch method returns false
     * without calling a parent; in preference mode it records that ensureLoaded has run.
     */
    public boolean nestedScrollingEnabled;
    public final Object target;
    /**
     * An Object monitor from the preference constructor; from the View constructor it stays null
     * until a dispatch without a caller array creates an int[2] scratch pair.
     */
    public Object lock;
    /**
     * The type 0 (touch) parent in view mode, null while no nested scroll of that type is running;
     * the application context in preference mode.
     */
    public Object touchParent;
    /**
     * The type 1 (non-touch) parent in view mode; in preference mode the result of PrefsUtil.load,
     * which reads cast to LazyValue.
     */
    public Object nonTouchParent;

    /**
     * View mode: lock and both parents start null, and nestedScrollingEnabled starts false.
     */
    public NestedScrollSettings(final View target) {
        this.target = target;
    }

    /**
     * Writes, like remove, never touch the local preferences; each is forwarded to target
     * unchanged.
     */
    @Override
    public final void setVersion(final int value) {
        ((unnamed.PreferenceStore) this.target).setVersion(value);
    }

    @Override
    public final void putString(final String key, final String value) {
        ((unnamed.PreferenceStore)this.target).putString(key,value);
    }

    @Override
    public final void putLongPair(final long first, final long second, final String name) {
        ((unnamed.PreferenceStore)this.target).putLongPair(first,second,name);
    }

    @Override
    public final boolean contains(final String key) {
        // Every read follows this routing: get the local preferences, let shouldUseProvider decide
        // per key, and only otherwise read them locally after ensureLoaded.
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, key)) {
            return ((unnamed.PreferenceStore)this.target).contains(key);
        }
        // The first local read makes ensureLoaded call target once before the preferences are
        // read.
        this.ensureLoaded();
        return preferences.contains(key);
    }

    @Override
    public final void putStringTriple(final String first, final String second, final String third) {
        ((unnamed.PreferenceStore)this.target).putStringTriple(first,second,third);
    }

    @Override
    public final void putChange(final unnamed.ChangeRecord change) {
        ((unnamed.PreferenceStore)this.target).putChange(change);
    }

    @Override
    public final void putIntPair(final int first, final int second, final String name) {
        ((unnamed.PreferenceStore)this.target).putIntPair(first,second,name);
    }

    @Override
    public final void recordIntPair(final int first, final int second, final String name) {
        ((unnamed.PreferenceStore)this.target).recordIntPair(first,second,name);
    }

    /**
     * Same routing as contains; defaultValue is passed to whichever side answers.
     */
    @Override
    public final int getInt(final String key, final int defaultValue) {
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, key)) {
            return ((unnamed.PreferenceStore)this.target).getInt(key, defaultValue);
        }
        this.ensureLoaded();
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public final long getLong(final String key, final long defaultValue) {
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, key)) {
            return ((unnamed.PreferenceStore)this.target).getLong(key, defaultValue);
        }
        this.ensureLoaded();
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public final String getString(final String key, final String defaultValue) {
        final SharedPreferences preferences = (SharedPreferences) ((unnamed.LazyValue) this.nonTouchParent).get();
        if (com.opera.android.settings.UserSettingsContentProvider.shouldUseProvider(preferences, key)) {
            return ((unnamed.PreferenceStore)this.target).getString(key, defaultValue);
        }
        this.ensureLoaded();
        return preferences.getString(key, defaultValue);
    }


    /**
     * Uses the type 0 parent only. Returns false when disabled, when there is no parent, or when
     * the parent lacks onNestedFling and throws AbstractMethodError; otherwise it returns the
     * helper's answer.
     */
    public final boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed) {
        boolean dispatchNestedFling = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(0);
            if (nestedParent != null) {
                final android.view.View view = (android.view.View) this.target;
                try {
                    dispatchNestedFling = unnamed.NestedScrollHelper.dispatchNestedFling(nestedParent, view, velocityX, velocityY, consumed);
                } catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedFling";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        return dispatchNestedFling;
    }

    /**
     * Same pattern as dispatchNestedFling, for the pre-fling step, in which the parent may take
     * the fling before the target does.
     */
    public final boolean dispatchNestedPreFling(final float velocityX, final float velocityY) {
        boolean dispatchNestedPreFling = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(0);
            if (nestedParent != null) {
                final android.view.View view = (android.view.View) this.target;
                try {
                    dispatchNestedPreFling = unnamed.NestedScrollHelper.dispatchNestedPreFling(nestedParent, view, velocityX, velocityY);
                } catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedPreFling";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        return dispatchNestedPreFling;
    }

    /**
     * dx and dy are the deltas, type the scroll type, callerConsumed the consumed out-pair and offsetInWindow the
     * window-offset out-pair. Returns true only if the parent consumed a non-zero amount.
     */
    public final boolean dispatchNestedPreScroll(final int dx, final int dy, final int type, final int[] callerConsumed, final int[] offsetInWindow) {
        boolean parentConsumed = false;
        if (this.nestedScrollingEnabled) {
            final android.view.ViewParent nestedParent = this.getNestedParent(type);
            // No parent for this type means no nested scroll was started for it.
            if (nestedParent == null) {
                return false;
            }
            // Zero deltas skip the parent: the offset pair, if given, reads zero and the result is
            // false.
            if (dx == 0 && dy == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
            else {
                int startX;
                int startY;
                // The window position is read before and after the parent call, so the offset is
                // how far the parent's reaction moved the target; for example, y 300 before and
                // 280 after gives -20.
                if (offsetInWindow != null) {
                    ((android.view.View) this.target).getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                else {
                    startX = 0;
                    startY = 0;
                }
                int[] consumed;
                // Without a caller pair the shared scratch pair is used, created once and then
                // reused.
                if (callerConsumed == null) {
                    if (this.lock == null) {
                        this.lock = new int[2];
                    }
                    consumed = (int[])this.lock;
                }
                else {
                    consumed = callerConsumed;
                }
                // Cleared first, so only this parent's consumption decides the result, whether the
                // pair is reused or the caller's.
                consumed[0] = 0;
                consumed[1] = 0;
                final android.view.View view = (android.view.View) this.target;
                // Only a NestedScrollingParent2 receives non-touch scrolls; a plain ViewParent is
                // called for touch scrolls only.
                if (nestedParent instanceof NestedScrollingParent2) {
                    ((NestedScrollingParent2)nestedParent).onNestedPreScroll(view, dx, dy, consumed, type);
                }
                else if (type == 0) {
                    // Plain ViewParents go through NestedScrollHelper; one that lacks the method
                    // throws AbstractMethodError, which is caught so consumed stays zero.
                    try {
                        unnamed.NestedScrollHelper.dispatchNestedPreScroll(nestedParent, view, dx, dy, consumed);
                    }
                    catch (final AbstractMethodError abstractMethodError) {
                        final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedPreScroll";
                        LoggingProperties.DisableLogging();
                    }
                }
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // Example: consumed (0, 7) makes the result true, while (0, 0) leaves it false.
                if (consumed[0] != 0 || consumed[1] != 0) {
                    parentConsumed = true;
                }
            }
        }
        return parentConsumed;
    }

    /**
     * Vertical only: dyConsumed is passed as consumed dy and dyUnconsumed as unconsumed dy. Horizontal parts are zero
     * and no offset is reported.
     */
    public final void dispatchNestedScrollSimple(final int dyConsumed, final int dyUnconsumed, final int type, final int[] consumed) {
        // consumed may be null, which routes the parent's amounts into the scratch pair.
        this.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null, type, consumed);
    }

    /**
     * dxConsumed and dyConsumed are the consumed distances, dxUnconsumed and dyUnconsumed the unconsumed ones, and type the type. Returns
     * true whenever a parent was called, whatever it consumed.
     */
    public final boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int[] offsetInWindow, final int type, final int[] callerConsumed) {
        // Disabled or parentless calls return false before touching the offset pair.
        if (!this.nestedScrollingEnabled) {
            return false;
        }
        final android.view.ViewParent nestedParent = this.getNestedParent(type);
        if (nestedParent == null) {
            return false;
        }
        // With all four distances zero no parent is called and the result is false, unlike the
        // true returned after any call.
        if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
            return false;
        }
        int startX;
        int startY;
        // Same before-and-after window reading as dispatchNestedPreScroll.
        if (offsetInWindow != null) {
            ((android.view.View) this.target).getLocationInWindow(offsetInWindow);
            startX = offsetInWindow[0];
            startY = offsetInWindow[1];
        }
        else {
            startX = 0;
            startY = 0;
        }
        int[] consumed;
        // Only the scratch pair is cleared. A caller's callerConsumed is not cleared, so the parent's
        // amounts are added to what it already holds.
        if (callerConsumed == null) {
            if (this.lock == null) {
                this.lock = new int[2];
            }
            final int[] scratch = (int[])this.lock;
            scratch[0] = 0;
            scratch[1] = 0;
            consumed = scratch;
        }
        else {
            consumed = callerConsumed;
        }
        final android.view.View view = (android.view.View)this.target;
        // A NestedScrollingParent3 writes its own consumption into consumed.
        if (nestedParent instanceof NestedScrollingParent3) {
            ((NestedScrollingParent3)nestedParent).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
        else {
            // Parents without the V3 callback cannot report, so the whole unconsumed distance
            // counts as consumed. For example, dxUnconsumed = 5 and dyUnconsumed = -12 add (5, -12).
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
            // NestedScrollingParent2 parents get every type, and others get only type 0 through
            // the helper, but the unconsumed distance above is added for any type.
            if (nestedParent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2)nestedParent).onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            }
            else if (type == 0) {
                try {
                    unnamed.NestedScrollHelper.dispatchNestedScroll(nestedParent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                }
                catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onNestedScroll";
                    LoggingProperties.DisableLogging();
                }
            }
        }
        // The offset is the target's window movement across the parent call.
        if (offsetInWindow != null) {
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] -= startX;
            offsetInWindow[1] -= startY;
        }
        return true;
    }

    /**
     * Type 0 maps to touchParent and 1 to nonTouchParent; any other type yields null, so dispatch
     * for it returns false and stop does nothing.
     */
    public final android.view.ViewParent getNestedParent(final int type) {
        if (type == 0) {
            return (android.view.ViewParent)this.touchParent;
        }
        if (type != 1) {
            return null;
        }
        return (android.view.ViewParent)this.nonTouchParent;
    }

    /**
     * The body runs once: the flag is set inside the lock before the call on target, so callers
     * that enter afterwards return without calling target, and others wait on the lock meanwhile.
     * lock must be non-null, as the preference constructor makes it, since synchronizing on null
     * throws NullPointerException.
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
     * axes is the axes and type the type. Already having a parent for that type counts as started.
     */
    public final boolean startNestedScroll(final int axes, final int type) {
        if (this.getNestedParent(type) != null) {
            return true;
        }
        // With nestedScrollingEnabled false no ancestor is asked and the result is false.
        if (this.nestedScrollingEnabled) {
            final android.view.View view = (android.view.View) this.target;
            android.view.ViewParent viewParent = view.getParent();
            // child tracks the direct child of the current ancestor on the path up from the
            // target.
            android.view.View child = view;
            // Asks each ancestor in turn; the first that accepts becomes the parent for this type
            // and is told so, and no ancestor above it is asked.
            while (viewParent != null) {
                boolean accepted;
                final boolean isParent2 = viewParent instanceof NestedScrollingParent2;
                if (isParent2) {
                    accepted = ((NestedScrollingParent2)viewParent).onStartNestedScroll(child, view, axes, type);
                }
                else if (type == 0) {
                    try {
                        accepted = unnamed.NestedScrollHelper.startNestedScroll(viewParent, child, view, axes);
                    }
                    catch (final AbstractMethodError abstractMethodError) {
                        final String message = "ViewParent " + viewParent + " does not implement interface method onStartNestedScroll";
                        LoggingProperties.DisableLogging();
                        accepted = false;
                    }
                }
                else {
                    accepted = false;
                }
                if (accepted) {
                    // Stored before the accepted callback, so getNestedParent already returns it
                    // during that call; a type other than 0 or 1 is not stored, though true is
                    // still returned.
                    if (type == 0) {
                        this.touchParent = viewParent;
                    }
                    else if (type == 1) {
                        this.nonTouchParent = viewParent;
                    }
                    if (isParent2) {
                        ((NestedScrollingParent2)viewParent).onNestedScrollAccepted(child, view, axes, type);
                    }
                    else if (type == 0) {
                        try {
                            unnamed.NestedScrollHelper.notifyNestedScrollAccepted(viewParent, child, view, axes);
                        }
                        catch (final AbstractMethodError abstractMethodError2) {
                            final String message = "ViewParent " + viewParent + " does not implement interface method onNestedScrollAccepted";
                            LoggingProperties.DisableLogging();
                        }
                    }
                    return true;
                }
                // A non-View parent does not replace child.
                if (viewParent instanceof android.view.View) {
                    child = (android.view.View)viewParent;
                }
                // Moves up one level; reaching a null parent ends the search with false.
                viewParent = viewParent.getParent();
            }
        }
        return false;
    }

    /**
     * Tells the parent for this type that the scroll stopped, then forgets it so the next start
     * searches again; with no parent nothing happens.
     */
    public final void stopNestedScroll(final int type) {
        final android.view.ViewParent nestedParent = this.getNestedParent(type);
        if (nestedParent != null) {
            final android.view.View view = (android.view.View) this.target;
            if (nestedParent instanceof NestedScrollingParent2) {
                ((NestedScrollingParent2)nestedParent).onStopNestedScroll(view, type);
            }
            else if (type == 0) {
                try {
                    unnamed.NestedScrollHelper.stopNestedScroll(nestedParent, view);
                }
                catch (final AbstractMethodError abstractMethodError) {
                    final String message = "ViewParent " + nestedParent + " does not implement interface method onStopNestedScroll";
                    LoggingProperties.DisableLogging();
                }
            }
            if (type == 0) {
                this.touchParent = null;
            }
            else if (type == 1) {
                this.nonTouchParent = null;
            }
        }
    }

    /**
     * Preference mode: lock becomes a plain monitor, touchParent the application context, and
     * nonTouchParent the "user_settings" preferences from PrefsUtil.load with MainThread.executor.
     */
    public NestedScrollSettings(final com.opera.android.OperaApplication application, final unnamed.SettingsObserver target) {
        this.lock = new Object();
        this.touchParent = application.getApplicationContext();
        final UriMatcher matcher = com.opera.android.settings.UserSettingsContentProvider.URI_MATCHER;
        this.nonTouchParent = PrefsUtil.load(application, com.opera.android.utilities.MainThread.executor, "user_settings");
        this.target = target;
    }

    @Override
    public final void remove(final String key){
        ((unnamed.PreferenceStore) this.target).remove(key);
    }
}
