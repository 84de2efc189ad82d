/*
 * Read-only configuration interface that is deprecated as a whole; only level, tags and the
 * enabled flag are not also deprecated one by one.
 */
package unnamed;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface LegacyConfig {
    @Deprecated
    Date getExpiryDate();

    int getLevel();

    Set<String> getTags();

    @Deprecated
    int getVersion();

    @Deprecated
    boolean isActive();

    boolean isEnabled();
}
