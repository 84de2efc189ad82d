/*
 * Base activity that keeps its window theme in step with a subclass-chosen theme resource and the
 * system night mode. On create it records night mode, sets the theme and installs a theming view
 * inflater factory. On each configuration change it updates night mode and re-runs applyTheme,
 * which acts only when the chosen theme id differs from the last one set: it swaps the theme,
 * clears AppCompat and ResourcesCompat resource caches by reflection, then notifies theme
 * listeners. Theme and night-mode listeners live in two small state holders, and the theme state
 * is also handed to the inflater factory.
 */
package com.opera.android.theme;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ResourcesCompat;

import com.browser.operb.R;

import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.MathUtils;
import unnamed.SystemUtils;

public abstract class ThemeHost
extends BaseActivity {
    public static final int DEFAULT;
    public final ThemeState themeState = new ThemeState();
    public final NightModeState nightModeState = new NightModeState();

    static {
        DEFAULT = 0;
    }

    /**
     * Subclasses may override this to give the inflater factory a listener; the default null
     * passes none.
     */
    public ThemeViewInflater.ViewInflateListener getFactoryTheme() {
        return null;
    }

    public abstract int getThemeResId();

    public void applyTheme() {
        int n = this.getThemeResId();
        // themeResId is written by setTheme, so an unchanged id skips all cache clearing and every
        // listener call.
        if (n == this.themeState.themeResId) {
            return;
        }
        this.setTheme(n);
        Resources resources = this.getResources();
        // Flushes the Resources object's cached values through AppCompat's flusher so later
        // lookups read the newly set theme.
        MathUtils.invokeStaticMethod("androidx.appcompat.app.ResourcesFlusher", "flush", new Class[]{Resources.class}, resources);
        ResourceManagerInternal resourceManagerInternal = (ResourceManagerInternal)MathUtils.getFieldValue(AppCompatDrawableManager.get(), "mResourceManager");
        Object colorStateCaches;
        Object colorStateCacheLock;
        // Tint lists and drawables cached by AppCompat's resource manager are cleared while
        // holding the manager's own monitor.
        synchronized (resourceManagerInternal) {
            MathUtils.invokeMethod(MathUtils.getFieldValue(resourceManagerInternal, "mTintLists"), "clear", new Class[0]);
            MathUtils.invokeMethod(MathUtils.getFieldValue(resourceManagerInternal, "mDrawableCaches"), "clear", new Class[0]);
            colorStateCaches = null;
            colorStateCacheLock = null;
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            colorStateCacheLock = MathUtils.getFieldValue(ResourcesCompat.class, "sColorStateCacheLock");
        }
        catch (ClassNotFoundException exception) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            colorStateCaches = MathUtils.getFieldValue(ResourcesCompat.class, "sColorStateCaches");
        }
        catch (ClassNotFoundException exception) {
        }
        // ResourcesCompat's color state list cache is cleared under its own lock object, so colors
        // re-resolve against the new theme.
        synchronized (colorStateCacheLock) {
            MathUtils.invokeMethod(colorStateCaches, "clear", new Class[0]);
        }
        // Listeners run only after every cache is cleared, so anything they look up again reflects
        // the new theme.
        for (ThemeChangeListener themeChangeListener : this.themeState.listeners) {
            themeChangeListener.onThemeChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Night mode is updated first, so night-mode listeners fire before applyTheme reapplies
        // the theme.
        ThemeHost.NightModeState.updateNightMode(this.nightModeState, configuration);
        super.onConfigurationChanged(configuration);
        this.applyTheme();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // All theming setup precedes super.onCreate; an inflater accepts only one factory, so
        // installing it here puts it ahead of any factory the AppCompat delegate would install.
        if (!ActivityUtils.shouldSkipTheme(this)) {
            Configuration configuration = this.getResources().getConfiguration();
            ThemeHost.NightModeState.updateNightMode(this.nightModeState, configuration);
            this.setTheme(this.getThemeResId());
            LayoutInflater layoutInflater = this.getLayoutInflater();
            Object signature = ThemeViewInflater.constructorSignature;
            androidx.appcompat.app.AppCompatDelegate delegate = this.getDelegate();
            this.getWindow();
            ThemeViewInflater.ViewInflateListener listener = this.getFactoryTheme();
            // The factory receives the AppCompat delegate, this activity's themeState and the
            // optional listener.
            LayoutInflater.Factory2 factory2 = new ThemeViewInflater(delegate, this.themeState, listener);
            layoutInflater.setFactory2(factory2);
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs after the superclass has finished its own destruction.
        this.getCleanupHandler().cleanUp();
    }

    @Override
    public void setTheme(int n) {
        super.setTheme(n);
        if (ActivityUtils.shouldSkipTheme(this)) {
            return;
        }
        // On ARC devices a Chromebook overlay is forced on top of whichever theme was just set.
        if (SystemUtils.isArcDevice()) {
            this.getTheme().applyStyle(R.style.ChromebookThemeOverlay, true);
        }
        // Recorded only when theming is not skipped; applyTheme compares the next theme id against
        // this value.
        this.themeState.themeResId = n;
    }

    public static final class NightModeState {
        public boolean nightMode;
        public final org.chromium.base.b<NightModeListener> listeners = new org.chromium.base.b<>();

        public static void updateNightMode(NightModeState nightModeState, Configuration configuration) {
            boolean bl;
            int n = configuration.uiMode;
            // 48 masks the night bits of uiMode and 32 means night: uiMode 33 gives 33 & 48 = 32,
            // so night; uiMode 17 gives 16, so not night.
            switch (n & 48) {
                default: {
                    bl = false;
                    break;
                }
                case 32: {
                    bl = true;
                }
            }
            // Listeners hear only real changes; a configuration with the same night state notifies
            // nobody.
            if (nightModeState.nightMode != bl) {
                nightModeState.nightMode = bl;
                for (NightModeListener nightModeListener : nightModeState.listeners) {
                    nightModeListener.onNightModeChanged(nightModeState.nightMode);
                }
            }
        }

    }

    public static final class ThemeState {
        /**
         * Starts at 0 until setTheme stores the first theme id.
         */
        public int themeResId;
        public final org.chromium.base.b<ThemeChangeListener> listeners = new org.chromium.base.b<>();

        /**
         * Listeners added here are called from applyTheme after the resource caches are cleared.
         */
        public final void addListener(ThemeChangeListener themeChangeListener) {
            this.listeners.b(themeChangeListener);
        }

        public final void removeListener(ThemeChangeListener themeChangeListener) {
            this.listeners.c(themeChangeListener);
        }
    }

    public static interface NightModeListener {
        public void onNightModeChanged(boolean nightMode);
    }

    public static interface ThemeChangeListener {
        public void onThemeChanged();
    }

}
