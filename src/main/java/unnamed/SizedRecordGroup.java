/*
 * Writes its entries as a length-prefixed group: out.d(49) is called first when withTag is set,
 * then the total length, then each entry's z() result. The summed j() lengths of the entries are
 * cached in cachedSize. Small groups of up to 16 entries with no cached size compute each z()
 * result once and reuse it for both the length and the encoding. Other groups call z() again while
 * writing.
 */
package unnamed;

import java.io.IOException;

public final class SizedRecordGroup extends u0 {

    /**
     * -1 means not yet computed. Once set, the value is never reset, so later changes to the
     * entries are not reflected in it.
     */
    public int cachedSize = -1;

    public SizedRecordGroup() {
    }

    public SizedRecordGroup(b0[] entries) {
        super(true, entries);
    }

    @Override
    public final q0 A() {
        return this;
    }

    public final int sizeOfEntries() throws IOException {
        if (cachedSize < 0) {
            int size = 0;
            for (final b0 object : b) {
                size += object.e().z().j();
            }
            cachedSize = size;
        }
        return cachedSize;
    }

    @Override
    public final void i(o0 out, boolean withTag) throws IOException {
        if (withTag) {
            out.d(49);
        }

        final zr1 stream = out.b();

        final b0[] entries = b;
        final int numEntries = entries.length;
        // Small groups are encoded once and the encodings reused for the size
        if (cachedSize < 0 && numEntries <= 16) {
            q0[] encodedEntries = new q0[numEntries];
            int encodedSize = 0;
            for (int idx = 0; idx < numEntries; idx++) {
                encodedSize += (encodedEntries[idx] = entries[idx].e().z()).j();
            }
            this.cachedSize = encodedSize;
            out.j(encodedSize);
            for (int idx = 0; idx < numEntries; idx++) {
                encodedEntries[idx].i(stream, true);
            }
        } else {
            // The size comes from the cache or a separate pass, so each entry's z() is computed
            // again for the writing.
            out.j(sizeOfEntries());
            for (int idx = 0; idx < numEntries; idx++) {
                entries[idx].e().z().i(stream, true);
            }
        }
    }

    @Override
    public final int j() throws IOException {
        final int size = sizeOfEntries();
        // Adds z08.a(size) and 1 to the cached entry total.
        return z08.a(size) + 1 + size;
    }

    @Override
    public final q0 z() {
        return c ? this : super.z();
    }
}
