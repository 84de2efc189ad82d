package unnamed;

import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;

/**
 * An icon drawn from a layer drawable of a background layer and a foreground glyph layer, known by
 * their layer ids (the profile icon: a tinted circle behind the profile glyph).
 */
public final class LayeredIconDrawable extends DrawableWrapper {
    public final LayerDrawable layers;
    public final int backgroundId;
    public final int foregroundId;

    public LayeredIconDrawable(LayerDrawable layers, int backgroundId, int foregroundId) {
        super(layers);
        this.layers = layers;
        this.backgroundId = backgroundId;
        this.foregroundId = foregroundId;
    }
}
