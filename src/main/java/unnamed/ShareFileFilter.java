package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Picks the files left in the share cache directory (its subdirectories are kept). */
public final class ShareFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
