/*
 * Reassembles chunks that can be split across several data packets and passes each complete chunk
 * to the sink. consume reads a one-byte pointer when bit 0 of flags is set and uses it to resync
 * after a seek. It then collects the three-byte header into the shared buffer, derives the chunk
 * size from it, and copies body bytes until the chunk is full. needHeader, chunkPos, chunkSize and
 * checksumEnabled carry progress from one consume call to the next, so packets must arrive in
 * stream order.
 */
package unnamed;

public final class ChunkDecoder
implements Connection2 {
    /**
     * Holds the chunk being assembled, header included, from index 0. It starts at 32 bytes and
     * grows to at most 4098.
     */
    public final ByteReader buffer;
    public final SampleSink sink;
    /**
     * True while waiting for a packet whose pointer marks a chunk start. Data before that start is
     * dropped.
     */
    public boolean needHeader;
    /**
     * Counts the bytes of the current chunk copied so far. A value below 3 means the header is
     * still incomplete.
     */
    public int chunkPos;
    public int chunkSize;
    /**
     * Set from the top bit of the second header byte. When it is set, the chunk's last 4 bytes are
     * a check value.
     */
    public boolean checksumEnabled;

    public ChunkDecoder(SampleSink sampleSink) {
        this.sink = sampleSink;
        this.buffer = new ByteReader(32);
    }

    @Override
    public final void init(TimestampAdjuster timestampAdjuster, ViewportListener viewportListener, Connection2.IdSequence trackIdGenerator) {
        this.sink.init(timestampAdjuster, viewportListener, trackIdGenerator);
        this.seek();
    }

    @Override
    public final void seek() {
        this.needHeader = true;
    }

    @Override
    public final void consume(int flags, ByteReader data) {
        int available;
        // The pointer gives the offset of the next chunk start after itself. For example, pointer
        // 5 read at position 0 leaves position 1, so sectionStart is 6.
        boolean hasPointer = (flags & 1) != 0;
        int sectionStart = -1;
        if (hasPointer) {
            int pointer = data.readUnsignedByte();
            sectionStart = data.position + pointer;
        }
        if (this.needHeader) {
            // With no pointer, no chunk start is known, so the whole packet is skipped.
            if (!hasPointer) {
                return;
            }
            this.needHeader = false;
            data.setPosition(sectionStart);
            this.chunkPos = 0;
        }
        while ((available = data.limit - data.position) > 0) {
            int pos = this.chunkPos;
            ByteReader buffer = this.buffer;
            if (pos < 3) {
                if (pos == 0) {
                    int tableId = data.readUnsignedByte();
                    // Steps back after peeking so that this byte is still copied into the header
                    // below.
                    data.setPosition(data.position - 1);
                    // Table id 255 ends the useful data. The rest of the packet is ignored until
                    // the next pointer arrives.
                    if (tableId == 255) {
                        this.needHeader = true;
                        return;
                    }
                }
                // The header itself may be split across packets, so only the missing header bytes
                // are taken here.
                int count = Math.min(data.limit - data.position, 3 - this.chunkPos);
                data.readBytes(this.chunkPos, count, buffer.data);
                this.chunkPos += count;
                if (this.chunkPos != 3) continue;
                buffer.setPosition(0);
                buffer.setLimit(3);
                buffer.skipBytes(1);
                int high = buffer.readUnsignedByte();
                int low = buffer.readUnsignedByte();
                this.checksumEnabled = (high & 128) != 0;
                // The low 4 bits of byte 2 and all of byte 3 form a 12-bit body length. For
                // example, 0x01 and 0x2C give 300 + 3 = 303, and the largest possible size is 4095
                // + 3 = 4098.
                this.chunkSize = ((high & 15) << 8 | low) + 3;
                int capacity = buffer.data.length;
                if (capacity < this.chunkSize) {
                    buffer.ensureCapacity(Math.min(4098, Math.max(this.chunkSize, capacity * 2)));
                }
                continue;
            }
            int count = Math.min(available, this.chunkSize - pos);
            data.readBytes(this.chunkPos, count, buffer.data);
            this.chunkPos += count;
            int size = this.chunkSize;
            if (this.chunkPos != size) continue;
            if (this.checksumEnabled) {
                byte[] bytes = buffer.data;
                int sdkInt = PlatformUtil.sdkInt;
                int crc = -1;
                for (int i = 0; i < size; ++i) {
                    int index = (crc >>> 24 ^ bytes[i] & 0xFF) & 0xFF;
                    crc = PlatformUtil.crc32Table[index] ^ crc << 8;
                }
                // A failed check drops the chunk and waits for a pointer to resync.
                if (crc != 0) {
                    this.needHeader = true;
                    return;
                }
                // Hides the 4 trailing check bytes from the sink.
                buffer.setLimit(this.chunkSize - 4);
            } else {
                buffer.setLimit(size);
            }
            buffer.setPosition(0);
            this.sink.consume(buffer);
            // Resetting to 0 lets the loop parse another chunk packed into the same packet.
            this.chunkPos = 0;
        }
    }
}
