package unnamed;

import java.io.File;

public final class TempFileStore extends SampleQueueException {
    /**
     * Adds nothing; all three arguments pass unchanged to the superclass.
     */
    public TempFileStore(File file, File file2, String str) {
        super(file, file2, str);
    }
}
