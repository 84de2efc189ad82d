/*
 * Holds one decoder sample: a main data buffer that grows on demand, an optional supplemental
 * buffer, a timestamp, crypto info and a hasData flag. Writers call ensureCapacity before filling
 * data, flipBuffers before the bytes are read, and clearData to reuse the object for the next
 * sample. bufferMode decides how createBuffer allocates: 1 gives a heap buffer, 2 a direct one,
 * and any other mode refuses to allocate by throwing BufferTooSmallException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.decoder.CryptoInfo;

public class DecoderSampleBuffer extends com.google.android.exoplayer2.decoder.Buffer {
    public final int bufferMode;
    public final int paddingSize;
    public ByteBuffer data;
    public long timestampUs;
    public final CryptoInfo formatHolder = new CryptoInfo();
    public boolean hasData;
    public ByteBuffer supplementalData;

    static {
        com.google.android.exoplayer2.ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }

    public DecoderSampleBuffer(int bufferReplacementMode) {
        this.bufferMode = bufferReplacementMode;
        // Padding is fixed at 0, so ensureCapacity asks for exactly the requested length.
        this.paddingSize = 0;
    }

    public void clearData() {
        setFlags(0);
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.hasData = false;
    }

    public final ByteBuffer createBuffer(int i) {
        int bufferReplacementMode = this.bufferMode;
        // Any mode other than 1 or 2 cannot grow; the exception reports the current capacity (0
        // with no buffer yet) against the size asked for.
        if (bufferReplacementMode != 1) {
            if (bufferReplacementMode == 2) {
                return ByteBuffer.allocateDirect(i);
            }
            ByteBuffer byteBuffer = this.data;
            throw new BufferTooSmallException(byteBuffer == null ? 0 : byteBuffer.capacity(), i);
        }
        return ByteBuffer.allocate(i);
    }

    public final void ensureCapacity(int length) {
        int paddedLength = length + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createBuffer(paddedLength);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // The bytes already written before position must be kept, so they count toward the need:
        // capacity 100, position 80 and length 40 need 120, so a 120-byte buffer is made and the
        // 80 bytes copied in.
        int requiredCapacity = paddedLength + position;
        if (capacity >= requiredCapacity) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer newData = createBuffer(requiredCapacity);
        // The replacement keeps the old byte order.
        newData.order(byteBuffer.order());
        if (position > 0) {
            ((Buffer) byteBuffer).flip();
            newData.put(byteBuffer);
        }
        this.data = newData;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }

    public static final class BufferTooSmallException extends IllegalStateException {
        public BufferTooSmallException(int i, int i2) {
            super(new StringBuilder(44).append("Buffer too small (").append(i).append(" < ").append(i2).append(")").toString());
        }
    }
}
