/*
 * Builds one shared set of viewing-condition values, STANDARD, once in the static initializer,
 * from the white point, color matrix and luminance held by AppUtils. The white point is first
 * multiplied by the matrix into rW, gW and bW, which then feed the adaptation factors, the
 * luminance level adaptation, the background ratio terms and the achromatic response of white. The
 * instance only holds the finished values as final fields.
 */
package unnamed;

/**
 * Cached values of the color appearance model that depend only on the viewing conditions.
 */
public final class ViewingConditions {
    public static final ViewingConditions STANDARD;

    static {
        float[] whitePoint =
                AppUtils.whitePoint;
        // 200 / pi
        float adaptingLuminance = (float) (AppUtils.getLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = AppUtils.colorMatrix;
        // Each of rW, gW and bW is one row of the matrix multiplied by the white point vector.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

        float surroundFactor = 1.0f;
        // surroundFactor is fixed at 1.0, so this check is always true and c is about 0.69.
        float c = surroundFactor >= 0.9 ? 0.100000046f + 0.59f
                : 0.12999998f + 0.525f;
        float d =
                (1.0f
                        - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f)
                        * surroundFactor;
        // The clamp keeps the degree of adaptation d within 0 to 1 for any luminance.
        if ((double) d > 1.0) {
            d = 1.0f;
        } else if ((double) d < 0.0) {
            d = 0.0f;
        }

        float nc = surroundFactor;
        // Each channel blends from 1 when d is 0 to 100 divided by the white channel when d is 1.
        // For example, d = 0.5 with rW = 50 gives 0.5 * 2 + 0.5 = 1.5.
        float[] rgbD =
                new float[]{
                        d * (100.0f / rW) + 1.0f - d,
                        d * (100.0f / gW) + 1.0f - d,
                        d * (100.0f / bW) + 1.0f - d
                };

        // If adaptingLuminance is 0, then k is 1 and k4F is 0, so both terms of fl vanish and fl
        // is 0.
        float k = 1.0f / (5 * adaptingLuminance + 1);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance));

        // This ratio is used for n, z and nbb alike.
        float backgroundYToWhitePointY = AppUtils.getLuminance() / whitePoint[1];
        float n = backgroundYToWhitePointY;
        float z = (1.48f + (float) Math.sqrt(backgroundYToWhitePointY));

        float nbb = 0.725f / (float) Math.pow(backgroundYToWhitePointY, 0.2);

        float[] rgbAFactors =
                new float[]{
                        (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                        (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                        (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)
                };

        // The three channel responses are weighted 2, 1 and 0.05 for red, green and blue, then
        // scaled by nbb.
        float aw = (400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f) * 0.05f
                + (rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f) * 2.0f
                + rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f))) * nbb;

        STANDARD =
                new ViewingConditions(n, aw, nbb, nbb, c, nc, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    /**
     * Stored as passed in, with no copy made here.
     */
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
