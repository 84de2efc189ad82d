/*
 * Data writer that replaces the site JS file with each byte array it receives, then posts a change
 * notification through its executor.
 */
package unnamed;

import com.opera.android.utilities.OperaPathUtils;

import java.io.File;
import java.io.IOException;

public final class SiteJsWriter extends DataFileWriter {

    public interface Listener {
    }

    public SiteJsWriter(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void processData(byte[] data) throws IOException {
        // The file is written first, so an IOException here skips the notification.
        DataFileWriter.writeFile(new File(OperaPathUtils.getSiteJsFile()), data, 0, data.length, false);
        SiteJsChangeNotifier notifier = new SiteJsChangeNotifier();
        IndexedRunnable runnable = new IndexedRunnable(notifier, 17);
        executor.postRunnable(runnable).buildAndRun(null);
    }
}
