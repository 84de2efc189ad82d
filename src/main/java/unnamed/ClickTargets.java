package unnamed;

import java.util.Objects;

/** The null check of a click's target. */
public final class ClickTargets {
    private ClickTargets() {
    }

    public static void check(Object target) {
        Objects.requireNonNull(target);
    }
}
