package unnamed;

import java.util.List;

/**
 * Checks on the arguments of configuration functions.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    /** Fails unless the function named name got exactly count arguments. */
    public static void checkArgs(List<?> args, int count, String name) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " expects " + count + " arguments, got " + args.size());
        }
    }
}
