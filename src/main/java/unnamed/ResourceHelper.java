package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** A context and its resources, for sizes that follow the display (wallpapers are sized by it). */
public final class ResourceHelper {
    public final Context context;
    public final Resources resources;

    public ResourceHelper(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }
}
