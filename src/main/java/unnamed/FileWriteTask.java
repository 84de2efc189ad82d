/*
 * Writes a string map to a file through a temporary sibling file ending in ".tmp", then renames
 * the temporary file over the target. The result is true only if both the write and the rename
 * succeed. On either failure the temporary file is deleted, so leftover ".tmp" files come only
 * from failures not handled here.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FileWriteTask implements Callable<Boolean> {
    public final File file;
    public final Map<String, String> data;

    public FileWriteTask(File file, HashMap<String, String> data) {
        this.file = file;
        this.data = data;
    }

    @Override
    public Boolean call() {
        Map<String, String> map = this.data;
        File file = this.file;
        boolean result = false;

        File tempFile = new File(file.getAbsolutePath() + ".tmp");
        BufferedOutputStream dataOutputStream = null;
        try {
            // A new salt is made for each write and passed to Codec.write together with the map.
            String text = Codec.newSalt();
            dataOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile));

            Codec.write(dataOutputStream, map, text);
        } catch (IOException ignored) {
            tempFile.delete();
            return result;
        } finally {
            // The stream is closed in finally, before the rename, so the rename never runs while
            // the stream is still open.
            IoUtils.close(dataOutputStream);
        }

        // A failed rename returns false and the target file keeps its old contents.
        result = tempFile.renameTo(file);
        if (result) {
            return result;
        } else {
            tempFile.delete();
            return result;
        }
    }
}
