package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Reads and writes the batch of app events kept in the app's files directory. create takes the
 * stored batch (deleting the file); submit stores a batch in its place.
 */
public final class EventBatchFactory {
    public static final String FILE_NAME = "AppEventsLogger.persistedevents";

    static File file() {
        return new File(AppServices.appContext.getFilesDir(), FILE_NAME);
    }

    public static EventBatch create() {
        File file = file();
        if (file.exists()) {
            try (FileInputStream stream = new FileInputStream(file); ObjectInputStream in = new ObjectInputStream(stream)) {
                return (EventBatch) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // A damaged file holds nothing usable; it is dropped below.
            } finally {
                file.delete();
            }
        }
        return new EventBatch();
    }

    public static void submit(EventBatch batch) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(batch);
        }
    }
}
