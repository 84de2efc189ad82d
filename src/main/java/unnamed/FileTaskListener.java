package unnamed;

/**
 * Told about a FileTask's file: its absolute path, and whether another task was already handling
 * that file when this one came.
 */
public interface FileTaskListener {
    void onResult(String path, boolean alreadyActive);
}
