package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Told of each native library of a split's APK: its entry in the APK, the file it is to be
 * extracted to and whether that file already exists (SplitLibraryExtractor copies the missing
 * ones out).
 */
public interface NativeLibraryVisitor {
    void extractLibrary(LibraryZipEntry entry, File target, boolean exists) throws IOException;
}
