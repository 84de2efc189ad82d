package com.opera.android.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.browser.operb.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.WeakHashMap;

import unnamed.MathUtils;
import unnamed.ThemeAttributeValue;
import unnamed.ThemeAttributes;
import unnamed.ThemeUtils;
import unnamed.ViewPropertyInfo;
import unnamed.ViewSupport;
import unnamed.ViewUtils;

/**
 * Encapsulates operations that alter the theme of a view. Implemented as an object attached to each
 * view stored in that view's tag.
 */
public final class ViewThemeModifier
        implements View.OnAttachStateChangeListener, ThemeHost.ThemeChangeListener {
    public interface ThemeListener {
        /** Update the view theme. The provided view is non-null. */
        void onThemeApplied(View view);
    }

    public static final int[] themeAttrs = {android.R.attr.theme};

    // The listeners to invoke when the theme changes.
    public final ArrayList<ThemeListener> listeners = new ArrayList<>();
    // Stack of theme wrappers to re-theme. Set for Dialog views.
    public Deque<ThemeStackEntry> themeStack;
    // Theme override.
    public ThemeAttributeValue themeOverride;
    // An external source for the current theme.
    public final ThemeHost.ThemeState themeSource;
    // The last observed theme state.
    public int lastThemeId;
    // The view that this theme modifier is attached to.
    public final View view;
    // Whether the theme modifier is attached.
    public boolean attached;

    /**
     * overrideResId is an attribute ID and is non-zero only for ThemeOverrideContext. When it is
     * 0, the fixed themeResId is reapplied.
     */
    public static final class ThemeStackEntry {
        public final ContextWrapper context;
        public final int themeResId;
        public final int overrideResId;

        public ThemeStackEntry(ContextWrapper context, int baseThemeResId) {
            this.context = context;
            themeResId = baseThemeResId;

            // If the context supports theme remapping, store the remapping
            // attribute ID so it can be resolved for the current theme in the
            // future.
            overrideResId = (context instanceof ThemeOverrideContext)
                    ? ((ThemeOverrideContext) context).themeResId
                    : 0;
        }
    }

    public ViewThemeModifier(ThemeHost.ThemeState themeSource, View view) {
        this.themeSource = themeSource;
        this.view = view;

        // The listener is registered before the attached check so a later attach is not missed.
        this.view.addOnAttachStateChangeListener(this);

        // This is seeded with the current theme, so the first refresh on attach returns early
        // unless the theme changed after construction.
        lastThemeId = themeSource.themeResId;

        WeakHashMap<View, ViewPropertyInfo> propertyInfos = ViewSupport.propertyInfos;
        // The view may already be attached by the time we get here.
        if (ViewSupport.Attachment.isAttachedToWindow(view)) this.onViewAttachedToWindow(view);
    }

    /** Registers a listener ahead of the existing ones, creating the modifier if needed. */
    public static void addListenerFirst(ThemeHost.ThemeState themeSource,
            ThemeAttributes themeAttributes, ThemeListener listener) {
        View view = themeAttributes.view;
        ViewThemeModifier modifier =
                (ViewThemeModifier) view.getTag(R.id.view_theme_modifier_tag);
        // There is one modifier per view, kept in the tag. Later calls reuse it.
        if (modifier == null) {
            modifier = new ViewThemeModifier(themeSource, view);
            view.setTag(R.id.view_theme_modifier_tag, modifier);
        }
        // The listener is inserted at index 0, so it runs before listeners registered earlier.
        modifier.listeners.add(0, listener);
    }

    /** Registers a listener, creating the modifier if needed. */
    public static void addListener(ThemeHost.ThemeState themeSource, View view,
            ThemeListener listener) {
        ViewThemeModifier modifier =
                (ViewThemeModifier) view.getTag(R.id.view_theme_modifier_tag);
        if (modifier == null) {
            modifier = new ViewThemeModifier(themeSource, view);
            view.setTag(R.id.view_theme_modifier_tag, modifier);
        }
        modifier.listeners.add(listener);
    }

    /** Applies the current theme to a Dialog's window. */
    public static void applyToDialog(Dialog dialog) {
        View windowDecorView = dialog.getWindow().getDecorView();
        ThemeHost.ThemeState themeSource = ViewUtils.getThemeHolder(windowDecorView);
        // Without a theme holder on the decor view, the dialog is left as it is.
        if (themeSource == null) return;

        Deque<ThemeStackEntry> themeStack = new ArrayDeque<>();
        {
            Context context = dialog.getContext();
            // The walk stops at the Activity, which is not pushed. Each push goes to the front, so
            // iteration visits the wrapper nearest the Activity first. That way each base theme is
            // updated before the wrappers that copy from it.
            while (context instanceof ContextThemeWrapper
                    && !(context instanceof Activity)) {
                ContextThemeWrapper ctw = (ContextThemeWrapper) context;
                // The result is unboxed, so a null return throws NullPointerException.
                int themeResId = (Integer) MathUtils.invokeMethod(ctw, "getThemeResId", null);
                themeStack.push(new ThemeStackEntry(ctw, themeResId));
                context = ctw.getBaseContext();
            }
        }

        ViewThemeModifier modifier =
                (ViewThemeModifier) windowDecorView.getTag(R.id.view_theme_modifier_tag);
        if (modifier == null) {
            modifier =
                    new ViewThemeModifier(themeSource, windowDecorView);
            windowDecorView.setTag(R.id.view_theme_modifier_tag, modifier);
        }

        // Dialogs are re-themed through the stack only, never through an override.
        modifier.themeOverride = null;
        modifier.themeStack = themeStack;

        // Every call adds another WindowBackgroundThemer. The list does not deduplicate.
        addListener(themeSource, windowDecorView, new WindowBackgroundThemer());
    }

    /**
     * Invoked by ThemeHost when the current theme changes. Applies the current theme resource to
     * all theme stacks and notifies the listeners.
     */
    @Override
    public void onThemeChanged() {
        refreshTheme();
    }

    public void refreshTheme() {
        // Skip if the theme has not changed since the last update.
        if (lastThemeId == themeSource.themeResId) return;
        // Updated before applying, so a listener that calls back into refreshTheme returns early.
        lastThemeId = themeSource.themeResId;

        ThemeAttributeValue themeOverride = this.themeOverride;
        Deque<ThemeStackEntry> themeStack = this.themeStack;

        // Propagate the new theme.
        if (themeStack != null && !themeStack.isEmpty()) {
            for (ThemeStackEntry spec : themeStack) {
                // The override attribute is resolved against the base context, whose theme was
                // already refreshed earlier in this loop. It falls back to 0 when unresolved.
                Context baseContext = spec.context.getBaseContext();
                Resources.Theme baseTheme = baseContext.getTheme();

                // If the context supports theme remapping, re-resolve the
                // remapping attribute.
                int themeResId = (spec.overrideResId != 0)
                        ? ThemeUtils.resolveResourceId(
                                baseContext, spec.overrideResId, 0)
                        : spec.themeResId;
                applyTheme(spec.context, baseTheme, themeResId);
            }
        }

        if (themeOverride != null) {
            Context originalContext = view.getContext();
            Context activityContext = originalContext;

            // The walk climbs until it reaches a context whose theme differs from the view's own,
            // stopping at an Activity. The override is resolved against that parent theme.
            while (activityContext instanceof ContextWrapper
                    && !(activityContext instanceof Activity)) {
                ContextWrapper ctw = (ContextWrapper) activityContext;
                activityContext = ctw.getBaseContext();
                if (activityContext.getTheme() != originalContext.getTheme()) break;
            }

            TypedValue theme = themeOverride.resolveAgainst(activityContext);

            // The resolved data is used as a style ID. resolveAgainst is not null-checked here, so
            // the override must resolve.
            applyTheme(originalContext, activityContext.getTheme(), theme.data);
        }

        // Run post-theme change actions for the view.
        for (ThemeListener listener : listeners) listener.onThemeApplied(view);
    }

    // View.OnAttachStateChangeListener implementation
    @Override
    public void onViewAttachedToWindow(View v) {
        // Guards against a second attach call, which happens when the constructor already saw the
        // view attached. Without it the source would register this modifier twice.
        if (attached) return;
        attached = true;

        // Resolve attributes again in case the theme was changed since.
        themeSource.addListener(this);
        refreshTheme();
    }

    // View.OnAttachStateChangeListener implementation
    @Override
    public void onViewDetachedFromWindow(View v) {
        // Updates missed while detached are caught up on the next attach, because lastThemeId is
        // kept.
        themeSource.removeListener(this);
        attached = false;
    }

    /** A theme wrapper whose theme is resolved from the incognito-aware bottom sheet theme attribute. */
    public static final class ThemeOverrideContext extends ContextThemeWrapper {
        /**
         * This holds the attribute ID, not a style ID, so stack entries can re-resolve it for each
         * new theme.
         */
        public final int themeResId;

        public ThemeOverrideContext(Context baseContext) {
            super(baseContext,
                    ThemeUtils.resolveResourceId(
                            baseContext, R.attr.incognitoAwareBottomSheetTheme, 0));
            themeResId = R.attr.incognitoAwareBottomSheetTheme;
        }
    }

    public static void applyTheme(Context context, Resources.Theme themeFrom, int themeResId) {
        Resources.Theme theme = context.getTheme();
        // setTo must come before the setTheme calls, or the copy would overwrite the styles
        // applied afterwards.
        theme.setTo(themeFrom);

        // Copy the source theme, then apply the target theme over an empty theme.
        context.setTheme(R.style.EmptyTheme);
        context.setTheme(themeResId);
    }
}
