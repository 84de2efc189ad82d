/*
 * Reads WAV container headers from an ExtractorInput. isWave checks the outer header and its form
 * type, and findChunk walks chunk headers until one has the wanted id. Both read through an 8-byte
 * ByteReader, reset its position before each parse, and consume the input as they go.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class WavFormat {

    public static boolean isWave(ExtractorInput input) throws IOException {
        // Eight bytes hold one chunk header; the form type check later reuses the first four.
        ByteReader reader = new ByteReader(8);
        ChunkHeader riffHeader = ChunkHeader.readHeader(input, reader);
        // The first header must carry one of the two accepted ids; any other id means the input is
        // rejected.
        if (riffHeader.chunkId != 1380533830 && riffHeader.chunkId != 1380333108) {
            return false;
        }
        // The four bytes after the header hold the form type and are read into the start of the
        // buffer.
        input.readFully(reader.data, 0, 4, false);
        reader.setPosition(0);
        int formType = reader.readInt();
        if (formType == 1463899717) {
            return true;
        }
        new StringBuilder(34).append("Unsupported form type: ").append(formType).toString();
        LoggingProperties.DisableLogging();
        return false;
    }

    public static ChunkHeader findChunk(int id, ExtractorInput input, ByteReader reader) throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.readHeader(input, reader);
        int currentChunkId;
        while ((currentChunkId = chunkHeader.chunkId) != id) {
            long chunkSize = chunkHeader.chunkSize;
            // The skip spans 8 bytes plus the stated size. It is held as a long because the size
            // alone can reach 4294967295.
            long advance = 8 + chunkSize;
            // skipFully takes an int, so any total above 2147483647 is rejected. For example, a
            // size of 2147483640 gives 2147483648 and throws ParserException.
            if (advance > 2147483647L) {
                throw com.google.android.exoplayer2.ParserException.createForUnsupportedContainerFeature(
                    new StringBuilder(51)
                        .append("Chunk is too large (~2GB+) to skip; id: ")
                        .append(currentChunkId)
                        .toString()
                );
            } else {
                input.skipFully((int) advance);
                chunkHeader = ChunkHeader.readHeader(input, reader);
            }
        }
        return chunkHeader;
    }

    /**
     * Holds the id and size of one chunk. readHeader always yields a size between 0 and
     * 4294967295.
     */
    public static final class ChunkHeader {
        public final int chunkId;
        public final long chunkSize;

        public ChunkHeader(int chunkId, long size) {
            this.chunkId = chunkId;
            this.chunkSize = size;
        }

        public static ChunkHeader readHeader(ExtractorInput input, ByteReader reader) throws IOException {
            // With allowEndOfInput false, an input that ends early throws instead of returning a
            // partial header.
            input.readFully(reader.data, 0, 8, false);
            // For example, size bytes 10 00 00 00 read as 0x10000000 and reverse to 16. Bytes FF
            // FF FF FF reverse to -1, and the mask turns that into 4294967295.
            reader.setPosition(0);
            // The id is big-endian, the size an unsigned little-endian int.
            return new ChunkHeader(reader.readInt(), Integer.reverseBytes(reader.readInt()) & 0xFFFFFFFFL);
        }
    }
}
