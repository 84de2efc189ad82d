package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

/**
 * Builds a site icon framed for a header: the icon inset by marginRes, with a thin rounded border
 * of borderColorRes around it when hasBorder is set.
 */
public final class RoundedIconBuilder {
    public final Context context;
    public Drawable icon;
    public boolean hasBorder;
    public int borderColorRes;
    public int marginRes;

    public RoundedIconBuilder(Context context) {
        this.context = context;
    }

    public final Drawable build() {
        int margin = marginRes != 0 ? context.getResources().getDimensionPixelSize(marginRes) : 0;
        if (!hasBorder) {
            LayerDrawable plain = new LayerDrawable(new Drawable[] {icon});
            plain.setLayerInset(0, margin, margin, margin, margin);
            return plain;
        }
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        float density = context.getResources().getDisplayMetrics().density;
        border.setCornerRadius(4 * density);
        border.setStroke(Math.max(1, Math.round(density)), ContextCompat.getColor(context, borderColorRes));
        LayerDrawable framed = new LayerDrawable(new Drawable[] {icon, border});
        framed.setLayerInset(0, margin, margin, margin, margin);
        return framed;
    }
}
