/*
 * Reads one glyph's entry from an emoji metadata list through a MetadataItem that each thread
 * reuses. Every getBuffer call re-points that thread's item at this glyph's index, so an item
 * returned earlier is overwritten by the next call on the same thread, for this or any other
 * glyph; read what you need before calling again.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.MetadataItem;

public final class EmojiGlyph {
    public static final ThreadLocal<MetadataItem> bufferCache = new ThreadLocal<>();
    public final androidx.emoji2.text.MetadataRepo metadata;
    public final int index;
    public volatile int cachedOffset = 0;

    public EmojiGlyph(androidx.emoji2.text.MetadataRepo metadata, int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /** i must be below getCodepointCount(). Returns 0 when the glyph has no codepoints. */
    public final int getCodepoint(int i) {
        return getBuffer().codepoints(i);
    }

    public final int getCodepointCount() {
        return getBuffer().codepointsLength();
    }

    public final MetadataItem getBuffer() {
        ThreadLocal<MetadataItem> threadLocal = bufferCache;
        MetadataItem entry = threadLocal.get();
        if (entry == null) {
            entry = new MetadataItem();
            threadLocal.set(entry);
        }
        // The list's glyph table at this index, read into the thread's entry.
        this.metadata.getMetadataList().list(entry, this.index);
        return entry;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(super.toString());
        stringBuilder.append(", id:");
        stringBuilder.append(Integer.toHexString(getBuffer().id()));
        stringBuilder.append(", codepoints:");
        // Each getCodepoint call goes back through getBuffer, so the loop repositions the thread's
        // shared item on every step.
        int count = getCodepointCount();
        for (int i = 0; i < count; i++) {
            stringBuilder.append(Integer.toHexString(getCodepoint(i)));
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }
}
