package unnamed;

import java.io.File;

/**
 * A task of the persisted task queue: it either runs its callback directly, or handles its file
 * and reports to its listener (one task per file at a time).
 */
public abstract class FileTask {
    public Runnable callback;
    public FileTaskListener listener;
    public File file;
}
