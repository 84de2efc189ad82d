package unnamed;

import java.io.File;

/**
 * One split's entries to pick out: the split's id and the APK file it is installed from
 * (SplitLibraryExtractor names both when a native library is missing).
 */
public final class EntryFilter {
    public final String splitId;
    public final File apkFile;

    public EntryFilter(String splitId, File apkFile) {
        this.splitId = splitId;
        this.apkFile = apkFile;
    }
}
