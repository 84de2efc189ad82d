package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the crash shield's report files out of the report directory. */
public final class CrashShieldFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(CrashShield.REPORT_PREFIX) && name.endsWith(CrashShield.REPORT_SUFFIX);
    }
}
