/*
 * Pairs a ZipEntry with a separately supplied name; both fields are fixed at construction.
 */
package unnamed;

import java.util.zip.ZipEntry;

public final class ZipEntryWithName {
    public final String name;
    public final ZipEntry entry;

    public ZipEntryWithName(ZipEntry entry, String name) {
        this.entry = entry;
        this.name = name;
    }
}
