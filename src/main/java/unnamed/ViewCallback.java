package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener that refreshes the themed parts of its target's views when a theme is applied.
 * Kind 5: PrivacyPermissionsFragment (its rows resolve icons and text appearances from the theme,
 * so they are bound again); kind 7: VpnSettingsFragment (the map's tint is resolved again).
 * As a drawable callback, kind 13: the sync settings' avatar image shows the loaded avatar.
 */
public final class ViewCallback implements ViewThemeModifier.ThemeListener, com.opera.api.Callback<android.graphics.drawable.Drawable> {
    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onThemeApplied(View view) {
        switch (kind) {
            case 5:
                ((PrivacyPermissionsFragment) target).adapter.notifyDataSetChanged();
                break;
            case 7:
                ((VpnSettingsFragment) target).updateMapTint();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult2(android.graphics.drawable.Drawable drawable) {
        if (kind == 13) {
            ((android.widget.ImageView) target).setImageDrawable(drawable);
        }
    }
}
