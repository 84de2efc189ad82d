package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour maths for the colour appearance model (CamColor): sRGB linearisation, XYZ and L*. */
public final class CamUtils {
    /** Linear sRGB (0..100) to XYZ. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f},
    };
    /** Cone responses (CAM16) back to XYZ; the inverse of AppUtils.colorMatrix. */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f},
    };

    private CamUtils() {
    }

    /** An 8-bit sRGB channel as a linear value 0..100. */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** The XYZ of a colour int. */
    public static float[] xyzFromInt(int argb) {
        float r = linearized(android.graphics.Color.red(argb));
        float g = linearized(android.graphics.Color.green(argb));
        float b = linearized(android.graphics.Color.blue(argb));
        float[][] m = SRGB_TO_XYZ;
        return new float[]{
                r * m[0][0] + g * m[0][1] + b * m[0][2],
                r * m[1][0] + g * m[1][1] + b * m[1][2],
                r * m[2][0] + g * m[2][1] + b * m[2][2]};
    }

    /** The grey of the given L* (0..100): black below 1, white above 99. */
    public static int intFromLStar(float lStar) {
        if (lStar < 1.0f) {
            return 0xff000000;
        } else if (lStar > 99.0f) {
            return 0xffffffff;
        }
        float fy = (lStar + 16.0f) / 116.0f;
        float kappa = 24389.0f / 27.0f;
        float epsilon = 216.0f / 24389.0f;
        float fy3 = fy * fy * fy;
        float y = lStar > 8.0f ? fy3 : lStar / kappa;
        float xz = fy3 > epsilon ? fy3 : lStar / kappa;
        float[] white = AppUtils.whitePoint;
        return ColorUtils.XYZToColor(xz * white[0], y * white[1], xz * white[2]);
    }
}
