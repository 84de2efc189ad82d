package unnamed;

import com.opera.android.settings.SettingsManager;

/**
 * An extra row after the speed dials (the sync button, the plus button), shown while its setting
 * says so. It listens to the settings only while the adapter is attached; a change of the shown
 * state runs refreshAction, which rebuilds the rows.
 */
public abstract class SpeedDialEntry implements SettingsListener {
    /** The row's view type, the id of the view it shows. */
    public final int viewType;
    public final SettingsManager settings;
    public final Runnable refreshAction;
    /** Whether the row is shown, as of the last check. */
    public boolean enabled;

    public SpeedDialEntry(int viewType, SettingsManager settings, Runnable refreshAction) {
        this.viewType = viewType;
        this.settings = settings;
        this.refreshAction = refreshAction;
        this.enabled = isEnabled();
    }

    /** Whether the row should be shown now. */
    public abstract boolean isEnabled();

    public void onAttached() {
        settings.addListener(this);
    }

    public void onDetached() {
        settings.removeListener(this);
    }

    /** The speed dial's site address, the address it was added with, and its icon's; null on the extra rows. */
    public String url;
    public String originalUrl;
    public String iconUrl;

    /** Whether the row stands for no site (the extra rows: sync button, plus button), so has no url. */
    public boolean isPlaceholder() {
        return url == null;
    }
}
