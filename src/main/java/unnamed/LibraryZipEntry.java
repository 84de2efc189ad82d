package unnamed;

import java.util.zip.ZipEntry;

/** A native library in an APK: its zip entry and the library's path under its ABI folder. */
public final class LibraryZipEntry {
    public final ZipEntry entry;
    public final String path;

    public LibraryZipEntry(ZipEntry entry, String path) {
        this.entry = entry;
        this.path = path;
    }
}
