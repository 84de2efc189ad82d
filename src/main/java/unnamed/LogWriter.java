/*
 * Single-method sink taking a tag, a priority, a throwable, a byte payload and an extras map.
 */
package unnamed;

import java.util.Map;

public interface LogWriter {
    void writeLog(String tag, int priority, Throwable throwable, byte[] payload, Map extras);
}
