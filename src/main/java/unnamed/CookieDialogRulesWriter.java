package unnamed;

import com.opera.android.utilities.OperaPathUtils;

import java.io.File;
import java.io.IOException;

/**
 * Stores the pushed cookie dialog blocking rules (remote config COOKIE_DIALOG_BLOCKING_RULES) in
 * the banner blocker file, which the engine's cookie dialog blocker reads.
 */
public final class CookieDialogRulesWriter extends DataFileWriter {
    public CookieDialogRulesWriter(Dispatcher executor) {
        super(executor);
    }

    @Override
    public final void processData(byte[] data) throws IOException {
        DataFileWriter.writeFile(new File(OperaPathUtils.getBannerBlockerFile()), data, 0, data.length, false);
    }
}
