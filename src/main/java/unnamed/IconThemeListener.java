package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/**
 * A suggestion row's icon under a new theme, by kind. Kind 11 (SuggestionWithImageViewHolder):
 * while the row shows its search placeholder, the placeholder is tinted again with the theme's
 * control colour, as bind does; a loaded image is left as it is.
 */
public final class IconThemeListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public IconThemeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        SuggestionListAdapter.SuggestionWithImageViewHolder holder =
                (SuggestionListAdapter.SuggestionWithImageViewHolder) target;
        if (!holder.usingPlaceholder) {
            return;
        }
        ImageView icon = holder.iconView;
        Context context = icon.getContext();
        Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.ic_material_search);
        DrawableCompat.setTintList(drawable, ThemeColors.getControlNormalColors(context));
        icon.setImageDrawable(drawable);
    }
}
