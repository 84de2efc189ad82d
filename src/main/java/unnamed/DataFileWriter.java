package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pushed content that is kept as a file: each update's bytes are handed to processData on the
 * background thread, and the update reports whether that went through.
 */
public abstract class DataFileWriter extends PushedContentHandler.NullHandler {
    public final Dispatcher executor;

    public DataFileWriter(Dispatcher executor) {
        this.executor = executor;
    }

    public abstract void processData(byte[] data) throws IOException;

    @Override
    public void update(RemoteConfigType type, int version, PushedContentHandler.BytesStream bytesStream,
            Callback callback) {
        byte[] data = bytesStream.data;
        executor.postOnMain(() -> {
            boolean written;
            try {
                processData(data);
                written = true;
            } catch (IOException e) {
                written = false;
            }
            Boolean result = written;
            MainThread.post(() -> callback.onResult(result));
        }).buildAndRun(null);
    }

    /**
     * Writes length bytes of data from offset to file: appended, or replacing the file's content
     * (through a temporary file renamed into place, so readers never see half a file).
     */
    public static void writeFile(File file, byte[] data, int offset, int length, boolean append) throws IOException {
        if (append) {
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(data, offset, length);
            }
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(data, offset, length);
            out.getFD().sync();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot replace " + file);
        }
    }
}
