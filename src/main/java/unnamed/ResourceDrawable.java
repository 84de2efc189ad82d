package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.opera.android.wallpaper.BorderDecoration;

/** Gives a drawable resource, loaded in the context's theme, as a decoration's drawable. */
public final class ResourceDrawable implements BorderDecoration.DrawableProvider {
    public final int resId;
    /** The kind of provider the caller asked for; every kind loads the resource. */
    public final int kind;
    public final Context context;

    public ResourceDrawable(int resId, int kind, Context context) {
        this.resId = resId;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Drawable getDrawable() {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        return drawable == null ? null : drawable.mutate();
    }
}
