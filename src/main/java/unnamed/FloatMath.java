/*
 * Tests whether two floats differ by strictly less than a tolerance.
 */
package unnamed;

public final class FloatMath {
    public static final float EPSILON = (float) Math.pow(0.1f, 3);

    public static boolean isNear(float v1, float v2, float epsilon) {
        return Math.abs(v1 - v2) < epsilon;
    }
}
