package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener that carries a context beside its target (the network sheet's warning label,
 * kind 1): on a theme change the label's icons are tinted with the theme's on-surface colour.
 */
public final class ThemeApplier2 implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;
    public final Object context;

    public ThemeApplier2(Object target, int kind, Object context) {
        this.target = target;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onThemeApplied(View view) {
        if (kind == 1) {
            NetworkSheetBinding layout = (NetworkSheetBinding) target;
            ColorStateList colors = ThemeAttributes2.resolveColorStateList((Context) context, R.attr.colorOnSurface, R.color.black);
            TextViewCompat.setCompoundDrawableTintList(layout.warningLabel, colors);
        }
    }
}
