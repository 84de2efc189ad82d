package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * Walks the native libraries of one split's APK (EntryFilter names the split and its file) and tells
 * the visitor of each one, with the file it is to be extracted to and whether that file exists
 * (ZipEntryCollector hands it a SplitLibraryExtractor).
 */
public interface EntryProcessor {
    void process(EntryFilter filter, Set collectedEntries, NativeLibraryVisitor visitor) throws IOException;
}
