package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

/** Adds the entries of a zip file to a set (ZipEntryCollector). */
public interface ZipEntryVisitor {
    void collectZipEntries(ZipFile zipFile, HashSet collectedEntries) throws IOException;
}
