package unnamed;

import org.chromium.base.PathUtils;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the partner sites list the server pushes (remote config PARTNER_SITES) in the browser's
 * data directory, beside the other pushed data files (site JS, blocker lists).
 */
public final class PartnerSitesWriter extends DataFileWriter {

    public PartnerSitesWriter(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void processData(byte[] data) throws IOException {
        DataFileWriter.writeFile(new File(PathUtils.getDataDirectory(), "partner_sites"), data, 0, data.length, false);
    }
}
