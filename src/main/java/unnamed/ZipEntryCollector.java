/*
 * Gathers entries from a zip file. Each collectZipEntries call builds a SplitLibraryExtractor over
 * a fresh set and has the processor run it with the filter and the caller's set. The fresh set's
 * contents are then added to the collectedEntries field.
 */
package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

public final class ZipEntryCollector implements ZipEntryVisitor {
    public final EntryProcessor context;
    public final Set collectedEntries;
    public final EntryFilter filter;

    public ZipEntryCollector(EntryProcessor context, HashSet collectedEntries, EntryFilter filter) {
        this.context = context;
        this.collectedEntries = collectedEntries;
        this.filter = filter;
    }

    @Override
    public final void collectZipEntries(ZipFile zipFile, HashSet collectedEntries) throws IOException {
        // A new set for each call, so this file's entries join the field only after processing has
        // finished.
        HashSet entries = new HashSet();
        EntryFilter filter = this.filter;
        SplitLibraryExtractor extractor = new SplitLibraryExtractor(entries, filter, zipFile);
        // This passes the parameter named collectedEntries; the field with the same name is the
        // one filled on the next line.
        this.context.process(filter, collectedEntries, extractor);
        this.collectedEntries.addAll(entries);
    }
}
