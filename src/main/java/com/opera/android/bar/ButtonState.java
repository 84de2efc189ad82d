package com.opera.android.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import unnamed.StatsAction;

/**
 * What an omnibox button shows for one of the button types: an icon (tinted from a theme
 * attribute unless its tint mode keeps its own colours), a description and tooltip, an optional
 * edge line, and the action a click runs. Several views may show the same state; its visibility
 * tracker knows whether any of them is on screen.
 */
public final class ButtonState {
    /** Tint the icon with the colour of tintAttr. */
    public static final int TINT_THEME = 0;
    /** Keep the icon's own colours. */
    public static final int TINT_NONE = 1;

    public final OmniBarButton.Type type;
    public final Action action;
    public final int iconRes;
    public final int contentDescriptionRes;
    public final int tooltipRes;
    /** The keyboard shortcut label shown with the tooltip, 0 for none. */
    public final int tooltipStyle;
    public final VisibilityTracker visibilityTracker = new VisibilityTracker();
    public Drawable icon;
    public int tintAttr;
    public int tintMode;
    public boolean showsEdge;
    public ColorStateList edgeColor;

    public ButtonState(OmniBarButton.Type type, Action action, int iconRes, int contentDescriptionRes,
            int tooltipRes, int tooltipStyle, int tintAttr) {
        this.type = type;
        this.action = action;
        this.iconRes = iconRes;
        this.contentDescriptionRes = contentDescriptionRes;
        this.tooltipRes = tooltipRes;
        this.tooltipStyle = tooltipStyle;
        this.tintAttr = tintAttr;
    }

    /** Loads the icon again from its resource, for the theme of owner, and applies it. */
    public void refresh(View owner) {
        if (iconRes != 0) {
            icon = AppCompatResources.getDrawable(owner.getContext(), iconRes);
        }
        apply(owner);
    }

    /** Tints the icon for host's theme and redraws host. */
    public void apply(View host) {
        if (icon != null) {
            icon = icon.mutate();
            if (tintMode == TINT_THEME && tintAttr != 0) {
                ColorStateList tint = resolveColors(host.getContext(), tintAttr);
                icon.setTintList(tint);
            } else {
                icon.setTintList(null);
            }
            icon.setState(host.getDrawableState());
        }
        host.invalidate();
    }

    static ColorStateList resolveColors(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        ColorStateList colors = a.getColorStateList(0);
        a.recycle();
        return colors;
    }

    /**
     * What a click on the button does. OmniButtonView dispatches on the constant's position, so
     * the order of the constants is the order of its cases.
     */
    public enum Action {
        MAIN_MENU,
        EDIT_SEARCH,
        EDIT_WEB,
        SECURITY_INFO,
        SECURITY_WARNING,
        TABS,
        PANEL,
        CLEAR,
        PAGE_MENU,
        RELOAD,
        STOP,
        MENU,
        MENU_UPDATE,
        MENU_NOTIFICATION,
        VPN_ON,
        VPN_OFF,
        VPN_WARNING,
        VPN_BYPASSED,
        OFFLINE_PAGE,
        DATA_SAVINGS,
        ADD_TO,
        SHARE,
        COPY_URL,
        REFRESH,
        DESKTOP_SITE_ON,
        DESKTOP_SITE_OFF,
        FREE_MEMORY,
        EXIT,
        HELP,
        SCREEN_MENU,
        EDIT_YAT,
        EDIT_AUTO_COMPLETION,
        NONE,
        SUGGESTION,
        SEND_TO_FLOW,
        FIND_IN_PAGE,
        OPEN_EXTERNALLY;

        /** The usage statistic a click counts towards; none of the actions has one. */
        public final StatsAction statsAction = null;
    }
}
