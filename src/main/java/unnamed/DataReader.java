package unnamed;

/** Something data is read from; ChunkReader reads it in chunks. */
public interface DataReader {
}
