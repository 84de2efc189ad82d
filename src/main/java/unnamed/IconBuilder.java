package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Builds a round icon: a circle filled with the background colour (optionally ringed with the
 * border colour) and the drawable centred on it. The colours are colour resource ids.
 */
public final class IconBuilder {
    public final Context context;
    public int backgroundColor;
    public int borderColor;
    public boolean showBorder;
    public Drawable drawable;

    public IconBuilder(Context context) {
        this.context = context;
    }

    public final Drawable build() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(context.getColor(backgroundColor));
        if (showBorder) {
            int width = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            background.setStroke(width, context.getColor(borderColor));
        }
        if (drawable == null) {
            return background;
        }
        LayerDrawable icon = new LayerDrawable(new Drawable[] {background, drawable});
        icon.setLayerGravity(1, Gravity.CENTER);
        return icon;
    }
}
