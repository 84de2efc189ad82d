package unnamed;

import com.opera.android.utilities.OperaPathUtils;

import java.io.File;
import java.io.IOException;

/**
 * Stores the pushed tracker blocking list (remote config TRACKER_BLOCKER) in the file the engine's
 * tracker blocker reads.
 */
public final class TrackerBlockerWriter extends DataFileWriter {
    public TrackerBlockerWriter(Dispatcher executor) {
        super(executor);
    }

    @Override
    public final void processData(byte[] data) throws IOException {
        DataFileWriter.writeFile(new File(OperaPathUtils.getTrackerBlockerFile()), data, 0, data.length, false);
    }
}
