package unnamed;

import java.io.File;

/** Where the downloaded rule files and their weights file are kept: app files, "rules". */
public final class RuleDirectory {
    private RuleDirectory() {
    }

    public static File getDirectory() {
        File directory = new File(AppContextHolder.context.getFilesDir(), "rules");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
