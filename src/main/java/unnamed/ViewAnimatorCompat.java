package unnamed;

/**
 * The animator of a view's properties, as kept in ViewCompat.a_4.
 */
public final class ViewAnimatorCompat {
}
