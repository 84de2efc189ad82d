package unnamed;

/**
 * Wallpaper categories are plain int codes; 0 is "no category yet".
 */
public final class CategoryUtils {
    private CategoryUtils() {
    }

    /** Whether the two category codes name the same category. */
    public static boolean same(int first, int second) {
        return first == second;
    }
}
