/*
 * Opens a platform trace section on construction and ends it in close; being Closeable, it works
 * with try-with-resources. Each instance reads tracingEnabled once, and the static block sets that
 * flag to true.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Trace;

import java.io.Closeable;

public final class TraceSection implements Closeable {
    public static final FlagValue tracingEnabled;
    public final boolean enabled;

    static {
        MathUtils.getInstance().getClass();
        tracingEnabled = new FlagValue(Boolean.TRUE);
    }

    @TargetApi(18)
    public TraceSection(String name) {
        boolean isEnabled;
        if (((Boolean) tracingEnabled.value).booleanValue()) {
            isEnabled = true;
        } else {
            isEnabled = false;
        }
        // Storing the decision keeps close matched to the constructor even if the flag changes in
        // between.
        this.enabled = isEnabled;
        if (isEnabled) {
            // Trace section names are limited to 127 characters.
            if (name.length() > 127) {
                // For example, a 200-character name is cut to its first 127 characters.
                name = name.substring(0, 127);
            }
            Trace.beginSection(name);
        }
    }

    @Override
    @TargetApi(18)
    public final void close() {
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
