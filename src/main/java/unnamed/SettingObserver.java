package unnamed;

import com.opera.android.bar.FloatingTopToolbar;

/**
 * A settings change, by kind: 2 the floating toolbar's layout redoes its button strip when the
 * customize-button preference changes; 3 a sync state takes a new snapshot of its inputs.
 */
public final class SettingObserver implements SettingsListener {
    public final Object target;
    public final int kind;

    public SettingObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSettingChanged(String key) {
        switch (kind) {
            case 2:
                if ("enable_start_page_customize_button".equals(key)) {
                    ((FloatingTopToolbar.FloatingLayout) target).refreshButtonStrip();
                }
                return;
            case 3:
                ((SettingsSyncManager.SyncState) target).notifySnapshot();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
