package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message buffer: ProtoMessage's numbered fields with the typed setters ProtoBodyWriter writes
 * through, written out by ProtoEncoder. Subclasses give the rules single values are combined by
 * (FirstNonNullResolver).
 */
public abstract class ProtoBuffer extends ProtoMessage {

    public abstract Long identityLong(Long value);

    public abstract Long coalesceLong(Long value, Long fallback);

    public abstract String coalesceString(String value, String fallback);

    public abstract Long coalesceLongReversed(Long value, Long otherwise);

    /** Field 13 during a merge: the other buffer's value where set, else this one's. */
    @Override
    public Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }

    public final void setLong(int n, long value) {
        setField(n, 1, value);
    }

    public final void setInt(int n, int value, int state) {
        setField(n, state, value);
    }

    /** Merges other's fields into this buffer (ProtoMessage.mergeWith). */
    public final void merge(ProtoBuffer other) {
        mergeWith(other);
    }

    /**
     * Writes the buffer (ProtoEncoder's layout) to stream. A positive limit is the most bytes the
     * message may take: a larger one is not written and fails with an IOException.
     */
    public final void serialize(ByteArrayOutputStream stream, long limit) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        ProtoEncoder.write(out, this);
        out.flush();
        if (limit > 0 && bytes.size() > limit) {
            throw new IOException("Message of " + bytes.size() + " bytes exceeds the limit of " + limit);
        }
        bytes.writeTo(stream);
    }
}
