/*
 * Visitor that extracts a split's native library from an open APK zip to a target file. Every
 * target file passed in is recorded in the shared set, whether or not it already exists, but only
 * missing files are copied. The copy streams the zip entry in 4096-byte chunks and then closes
 * both streams. If a close fails while another error is in flight, the close failure is attached
 * to the original error as a suppressed exception.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class SplitLibraryExtractor implements NativeLibraryVisitor {
    public final Set extractedFiles;
    public final EntryFilter splitInfo;
    public final ZipFile zipFile;

    public SplitLibraryExtractor(HashSet files, EntryFilter filter, ZipFile file) {
        extractedFiles = files;
        splitInfo = filter;
        zipFile = file;
    }

    @Override // unnamed.NativeLibraryVisitor
    public final void extractLibrary(LibraryZipEntry zipEntryWithPath, File fileToExtractTo, boolean exists) throws IOException {
        ZipEntry zipEntry;
        // The file is recorded before the existence check, so libraries that are already present
        // are counted too.
        this.extractedFiles.add(fileToExtractTo);
        if (!exists) {
            zipEntry = zipEntryWithPath.entry;
            String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", this.splitInfo.splitId, zipEntryWithPath.path, this.splitInfo.apkFile.getAbsolutePath(), zipEntry.getName(), fileToExtractTo.getAbsolutePath());
            Pattern libraryPattern = LibraryPatterns.FILE_PATTERN;
            byte[] buffer = new byte[4096];
            // An IOException from opening the entry propagates before any output file is created.
            InputStream inputStream = this.zipFile.getInputStream(zipEntry);
            try {
                // FileOutputStream creates the target file, or truncates it if it exists.
                FileOutputStream stream = new FileOutputStream(fileToExtractTo);
                try {
                    while (true) {
                        int read = inputStream.read(buffer);
                        // InputStream.read returns -1 at end of stream; a zero-length read also
                        // ends the loop here.
                        if (read <= 0) {
                            break;
                        }
                        stream.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    try {
                        stream.close();
                    } catch (Throwable e1) {
                        ThrowableUtils.addSuppressed(e, e1);
                    }
                    // The original failure is rethrown after closing the output; the outer handler
                    // then closes the input and rethrows it again.
                    throw e;
                }
                stream.close();
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e1) {
                        ThrowableUtils.addSuppressed(e, e1);
                    }
                }
                throw e;
            }
            inputStream.close();
        }
    }
}
