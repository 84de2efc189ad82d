/*
 * Turns an event-message payload into a Metadata holding a single EventMessage. decode wraps the
 * buffer's backing array and limit in a ByteReader, and parseEventMessage reads two strings, then
 * two longs, then copies the bytes from the reader's position up to its limit as the message data.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

public final class EventMessageMetadataDecoder extends SimpleMetadataDecoder {
    @Override // unnamed.BarcodeWriterBase
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
      return new Metadata(parseEventMessage(new ByteReader(buffer.array(), buffer.limit())));
    }

    /**
     * The reads are positional, so their order must match the payload layout. If readString
     * returns null, requireNonNull throws a NullPointerException.
     */
    public static EventMessage parseEventMessage(ByteReader emsgData) {
      return new EventMessage(
          Objects.requireNonNull(emsgData.readString()),
          Objects.requireNonNull(emsgData.readString()),
          emsgData.readLong(),
          emsgData.readLong(),
          Arrays.copyOfRange(emsgData.data, emsgData.position, emsgData.limit));
    }

}
