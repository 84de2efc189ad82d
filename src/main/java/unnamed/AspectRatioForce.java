/*
 * Three aspect ratio modes: nothing forced, a forced square or a forced rectangle.
 */
package unnamed;

public enum AspectRatioForce {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
