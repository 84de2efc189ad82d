/*
 * Peeks over consecutive ID3 tags at the start of the input, decodes only the first one into
 * Metadata, and leaves the peek position just past all of them. Each tag is recognized from a
 * 10-byte header read into the shared buffer. Reading stops at end of input or at the first header
 * that lacks the marker, and with no tags the result is null.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import java.io.EOFException;
import java.io.IOException;

public final class MetadataReader {

    public final ByteReader buffer;

    public MetadataReader() {
        buffer = new ByteReader(10);
    }

    public final Metadata readMetadata(BufferedInput input, Id3Decoder.FramePredicate decoder)
            throws IOException {
        Metadata metadata = null;
        int totalSize = 0;

        ByteReader buffer = this.buffer;

        while (true) {

            try {
                input.peekFully(buffer.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }

            buffer.setPosition(0);
            int id3Total = buffer.readInt24();
            // 0x494433, the "ID3" marker
            if (id3Total != 4801587) {
                break;
            }

            buffer.skipBytes(3);
            // Skips the three bytes after the marker; the size read next excludes the 10-byte
            // header, which is why frameSize adds 10.
            int tagSize = buffer.readSize();
            int frameSize = tagSize + 10;
            if (metadata == null) {
                // The first tag is rebuilt whole, header then body, for the decoder; later tags
                // are only stepped over.
                byte[] frameBytes = new byte[frameSize];
                System.arraycopy(buffer.data, 0, frameBytes, 0, 10);
                input.peekFully(frameBytes, 10, tagSize, false);
                metadata = (new Id3Decoder(decoder)).decode(frameBytes, frameSize);
            } else {
                input.advancePeekPosition(tagSize, false);
            }

            totalSize += frameSize;
        }

        // Rewinds, then advances by the total, so the caller sees the peek cursor at the end of
        // the tags. For example, two tags with bodies of 100 and 50 bytes leave it at 170.
        input.peekPosition = 0;
        input.advancePeekPosition(totalSize, false);
        return metadata;
    }
}
