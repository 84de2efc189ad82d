package unnamed;

/**
 * A handle the engine hands over in a message (a blob's data pipe end, BlobMojom): within this
 * process the object the writer put in the message; its holder closes it when done.
 */
public interface CloseableHandle {
    void close();
}
