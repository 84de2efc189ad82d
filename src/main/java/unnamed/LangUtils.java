package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

/** Small language helpers. */
public final class LangUtils {

    private LangUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    @SafeVarargs
    public static <T> HashSet<T> hashSetOf(T... items) {
        return new HashSet<>(Arrays.asList(items));
    }
}
