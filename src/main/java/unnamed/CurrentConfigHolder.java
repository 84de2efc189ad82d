/*
 * Holds a single ConfigState shared process-wide, null until some caller sets it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CurrentConfigHolder {
    public static final AtomicReference<ConfigState> current = new AtomicReference<>(null);
}
