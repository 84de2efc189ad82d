package unnamed;

import java.util.List;

/** Checks and conversions the tag language's built-in functions share. */
public final class EvalUtils {
    private EvalUtils() {
    }

    /** Fails unless the function called name got at least count arguments. */
    public static void checkArgCount(List arguments, int count, String name) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s",
                    name, count, arguments.size()));
        }
    }

    /** A number as a 32-bit integer, the way the language converts it: NaN and the infinities give 0, others drop their fraction and wrap. */
    public static int toInt(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value) || value == 0.0) {
            return 0;
        }
        return (int) (long) ((value > 0 ? 1 : -1) * Math.floor(Math.abs(value)));
    }
}
