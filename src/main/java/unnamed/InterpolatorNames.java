/*
 * Holds four interpolator name strings in a fixed order.
 */
package unnamed;

public final class InterpolatorNames {

    public static final String[] NAMES = {"standard", "accelerate", "decelerate", "linear"};
}
