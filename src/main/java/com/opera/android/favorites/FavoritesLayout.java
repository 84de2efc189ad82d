package com.opera.android.favorites;

import android.content.Context;
import android.content.res.Resources;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;

import unnamed.GridLayoutConfig;
import unnamed.ListenerList;
import unnamed.SettingsListener;

/**
 * The activity's favorites grid layout: whether speed dials are shown large (the "speed_dial.large_icons" setting),
 * the item metrics the grids' adapters draw with (source, the start page's grid: id 0) and the grids' side padding (padding).
 * The grids listen to it and lay out again when it changes.
 */
public final class FavoritesLayout implements SettingsListener {
    public static final String LARGE_ICONS_KEY = "speed_dial.large_icons";

    /** Told when the layout changed: adapterChanged when the items are to be bound again, sizeChanged when the padding changed. */
    public interface Listener {
        void refreshLayout(boolean adapterChanged, boolean sizeChanged);
    }

    public final Resources resources;
    public final SettingsManager settings;
    public final ListenerList<Listener> listeners = new ListenerList<>();
    public boolean large;
    public GridLayoutConfig source;
    public int padding;

    public FavoritesLayout(Context context, SettingsManager settings) {
        this.resources = context.getResources();
        this.settings = settings;
        this.large = settings.getBooleanPref(LARGE_ICONS_KEY);
        this.source = new GridLayoutConfig(resources, 0);
        this.padding = resources.getDimensionPixelSize(R.dimen.favorite_grid_padding_horizontal);
        settings.addListener(this);
    }

    @Override
    public void onSettingChanged(String key) {
        if (!LARGE_ICONS_KEY.equals(key)) {
            return;
        }
        boolean large = settings.getBooleanPref(LARGE_ICONS_KEY);
        if (large == this.large) {
            return;
        }
        this.large = large;
        for (Listener listener : listeners) {
            listener.refreshLayout(true, true);
        }
    }
}
