package unnamed;

import com.opera.android.utilities.OperaPathUtils;

import java.io.IOException;

/**
 * Writes the pushed acceptable-ads lists: one packed buffer holding the URL allow list, then the
 * CSS patch for the element-hiding list.
 */
public final class AcceptableAdsWriter extends PendingWriteTask {
    /** The one writer, made at start-up. */
    public static AcceptableAdsWriter instance;

    public AcceptableAdsWriter(Dispatcher2 writer) {
        super(writer);
    }

    @Override
    public final boolean shouldCache() {
        return true;
    }

    @Override
    public final int writeChunk(byte[] value) throws IOException {
        int offset = ListFileWriter.writeSection(tempPath(OperaPathUtils.getAdBlockUrlAaListFile()), value, 0, 0);
        // Whatever follows the URL list is the CSS patch.
        ListFileWriter.writeFile(tempPath(OperaPathUtils.getAdBlockCssAaPatchFile()), value, offset, 0, false);
        return 1;
    }
}
