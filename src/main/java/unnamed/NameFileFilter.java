package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the files whose name equals the given one (DocumentMoveTask looks for one match). */
public final class NameFileFilter implements FileFilter {
    public final String name;

    public NameFileFilter(String name) {
        this.name = name;
    }

    @Override
    public final boolean accept(File file) {
        return name.equals(file.getName());
    }
}
