package unnamed;

import android.graphics.Color;

/** Darkens colours. */
public final class ColorMixer {
    private ColorMixer() {
    }

    /** The colour darkened toward black by amount (0 unchanged, 1 black); alpha is kept. */
    public static int dim(int color, float amount) {
        float keep = 1f - Math.max(0f, Math.min(1f, amount));
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep));
    }
}
