/*
 * Turns stored or downloaded bytes into a DomainMap. readContent and parseContent both go through
 * readDomainMap, createEmpty supplies a DomainMap with null arrays, and FACTORY builds new
 * instances for ContentCache.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * This is the reader for the domain map for the Page Load Statistics feature.
 */
public final class PageLoadStatisticsModule extends ContentCache {

    public static final ContentCache.HandlerFactory FACTORY = new HandlerFactory() {
        @Override
        public final ContentCache<?> create(final Context context) {
            return new PageLoadStatisticsModule();
        }
    };

    public static final class DomainMap {
        public final int[] keys;
        public final NativeHandle values;

        /**
         * The no-argument form leaves both fields null and is what createEmpty returns.
         */
        public DomainMap() {
            this.keys = null;
            this.values = null;
        }

        public DomainMap(final int[] keys, final NativeHandle values) {
            this.keys = keys;
            this.values = values;
        }
    }

    public PageLoadStatisticsModule() {
        super(RemoteConfigType.PAGE_LOAD_STATISTICS_DOMAIN_MAP, 17, "pls");
    }

    @Override
    public final Object createEmpty() {
        return new DomainMap();
    }

    @Override
    public final Object readContent(final ExtendedDataInputStream extendedDataInputStream) throws IOException {
        return readDomainMap(extendedDataInputStream);
    }

    @Override
    public final Object parseContent(final byte[] array) throws IOException {
        return readDomainMap(new ExtendedDataInputStream(new ByteArrayInputStream(array)));
    }

    /**
     * Format: an unsigned 16-bit entry count, so at most 65535 entries, then a 3-byte key and a
     * short string per entry. Keys and strings end up in parallel arrays, with entry i in slot i
     * of each.
     */
    public static DomainMap readDomainMap(final ExtendedDataInputStream extendedDataInputStream) throws IOException {
        final int unsignedShort = extendedDataInputStream.readUnsignedShort();
        final int[] array = new int[unsignedShort];
        final String[] array2 = new String[unsignedShort];
        for (int i = 0; i < unsignedShort; ++i) {
            final byte[] array3 = new byte[3];
            extendedDataInputStream.readFully(array3);
            // The three bytes form a big-endian unsigned key: bytes 1, 2, 3 give 65536 + 512 + 3 =
            // 66051.
            array[i] = (array3[0] & 0xFF) << 16 | 0x0 | (array3[1] & 0xFF) << 8 | (array3[2] & 0xFF);
            final String shortString = extendedDataInputStream.readShortString();
            String s;
            // A null short string is stored as empty, so the string array holds no nulls.
            if (shortString == null) {
                s = "";
            }
            else {
                s = shortString;
            }
            array2[i] = s;
        }
        return new DomainMap(array, new NativeHandle(array2));
    }
}
