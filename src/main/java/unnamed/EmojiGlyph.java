package unnamed;

public final class EmojiGlyph {
    /**
     * One reusable entry per thread. getBuffer repoints it on every call, so an entry returned
     * earlier is overwritten by the next call on the same thread, even for another glyph.
     */
    public static final ThreadLocal<GlyphMetadataEntry> bufferCache = new ThreadLocal<>();
    public final androidx.emoji2.text.MetadataRepo metadata;
    public final int index;
    public volatile int cachedOffset = 0;

    public EmojiGlyph(androidx.emoji2.text.MetadataRepo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /**
     * i must be below getCodepointCount(). Returns 0 when the table has no codepoint field (slot
     * 16).
     */
    public final int getCodepoint(int i) {
        FlatBufferTable buffer = getBuffer();
        int fieldOffset = buffer.offset(16);
        return fieldOffset != 0 ? buffer.byteBuffer.getInt((i * 4) + buffer.vector(fieldOffset)) : 0;
    }

    public final int getCodepointCount() {
        FlatBufferTable buffer = getBuffer();
        int fieldOffset = buffer.offset(16);
        return fieldOffset != 0 ? buffer.vectorLength(fieldOffset) : 0;
    }

    public final GlyphMetadataEntry getBuffer() {
        int i;
        ThreadLocal<GlyphMetadataEntry> threadLocal = bufferCache;
        GlyphMetadataEntry entry = threadLocal.get();
        if (entry == null) {
            entry = new GlyphMetadataEntry();
            threadLocal.set(entry);
        }
        FlatBufferTable list = this.metadata.a;
        // Field 6 is a vector of 4-byte offsets, one per glyph. Each offset is relative to its own
        // slot, so the glyph table starts at slot position plus stored value.
        i = list.offset(6);
        if (i != 0) {
            int c = list.vector(i);
            int i2 = (this.index * 4) + c;
            if (list.kind == 0) {
                c = list.byteBuffer.getInt(i2);
            } else {
                c = list.byteBuffer.getInt(i2);
            }
            entry.assign(i2 + c, list.byteBuffer);
        }
        return entry;
    }

    /**
     * Prints the id field (slot 4) and each codepoint in hex.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        FlatBufferTable buffer = getBuffer();
        int idOffset = buffer.offset(4);
        stringBuilder.append(Integer.toHexString(idOffset != 0 ? buffer.byteBuffer.getInt(idOffset + buffer.position) : 0));
        stringBuilder.append(", codepoints:");
        int count = getCodepointCount();
        for (int i = 0; i < count; i++) {
            stringBuilder.append(Integer.toHexString(getCodepoint(i)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
