/*
 * Contract for a single call that processes a list of files alongside a CSV file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface FileProcessor {
    Object[] processFiles(Object target, ArrayList<File> files, File csvFile, ArrayList<IOException> exceptions);
}
