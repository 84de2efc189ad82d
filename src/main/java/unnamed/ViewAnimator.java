package unnamed;

/**
 * The animator of a view's properties, as kept in ViewHelper.animatorMap.
 */
public final class ViewAnimator {
}
