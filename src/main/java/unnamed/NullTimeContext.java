/*
 * A shared instance whose timestamp and time zone are always null.
 */
package unnamed;

import java.util.TimeZone;

public final class NullTimeContext {
    public static final NullTimeContext INSTANCE = new NullTimeContext();
    public final Long timestamp = null;
    public final TimeZone timeZone = null;
}
