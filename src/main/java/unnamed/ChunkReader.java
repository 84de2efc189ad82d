/*
 * Extends DataReader with a read of length bytes starting at position into buffer.
 */
package unnamed;

public interface ChunkReader extends DataReader {
    int readChunk(int position, int length, byte[] buffer);
}
