package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener bound to a view and one value, by kind. Kind 1 (CardEditorFragment's supported
 * networks row): shows the card network's issuer icon on the image view, as the saved cards list
 * does (TypedCallbacks kind 7: an unknown network, icon 0, falls back to the icon of type 5).
 */
public final class NetworkIconCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;
    public final Object value;

    public NetworkIconCallback(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onThemeApplied(View view) {
        switch (kind) {
            case 1: {
                ImageView icon = (ImageView) target;
                int iconRes = CardIconUtils.resolveIconRes(view.getContext(), (String) value);
                icon.setImageResource(iconRes == 0 ? CardIconUtils.resolveIconRes(view.getContext(), 5) : iconRes);
                return;
            }
            default:
                return;
        }
    }
}
