package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/** Writing helpers of the session file (SessionRestorer). */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Writes the number of entries (the tab count the reader takes after the window id), then gives
     * the entries in order, for the caller to write each one.
     */
    public static <T> Iterator<T> iterate(List<T> entries, DataOutputStream out) throws IOException {
        out.writeInt(entries.size());
        return entries.iterator();
    }
}
