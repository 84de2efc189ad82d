package unnamed;

/**
 * Animates a view's height to collapse or expand it; its HeightResetListener sets the view's final
 * height once an animation ends.
 */
public final class CollapseAnimator {
}
