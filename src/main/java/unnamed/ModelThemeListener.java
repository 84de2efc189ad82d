package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Tints a VPN location row's action icon with the colour attribute its model names (actionRes),
 * as the theme applied resolves it (kind 1, the only kind made).
 */
public final class ModelThemeListener implements ViewThemeModifier.ThemeListener {
    public final LocationItemHolder holder;
    public final int kind;
    public final LocationItemHolder.LocationItemModel model;

    public ModelThemeListener(LocationItemHolder holder, int kind, LocationItemHolder.LocationItemModel model) {
        this.holder = holder;
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void onThemeApplied(View view) {
        ((ImageView) view).setImageTintList(
                ColorStateList.valueOf(ThemeAttributes2.resolveColorWithDefault(view.getContext(), model.actionRes)));
    }
}
