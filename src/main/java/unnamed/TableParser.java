/*
 * Reads a binary table of entries from a stream and turns the usable ones into ProviderFactory
 * objects. A version byte comes first; a single leading zero byte is skipped. Only versions 10 to
 * 15 are parsed, and any other version returns an empty list. Each entry has a fixed field order
 * that depends on the version: most fields are skipped, while the title, the URL and, from version
 * 12, an icon string are kept. Entries with any of five flags set are read but dropped; the others
 * get input and output attached.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class TableParser {

    public final ResourcePackageHolder input;
    public final IndexPredicate output;

    /**
     * Holds the version of the most recent parse and is overwritten on every call.
     */
    public int version;

    public TableParser(ResourcePackageHolder input, FeatureFlagsListener output) {
        this.input = input;
        this.output = output;
    }

    public final ArrayList parseEntries(BufferedInputStream inputStream) throws IOException {
        ArrayList<SuggestionProvider2.ProviderFactory> entries = new ArrayList<>();
        DataInputStream dis = new DataInputStream(inputStream);
        // DataInputStream reads big-endian, so both 00 0C and 0C give version 12.
        version = dis.readByte();
        if (version == 0) {
            version = dis.readByte();
        }
        // For example, 9 or 16 returns the empty list without reading the count.
        if (version < 10 || version > 15) {
            return entries;
        }
        final int count = dis.readInt();
        for (int i = 0; i < count; i++) {
            dis.readInt();

            // Skipped length-prefixed strings
            int patternCount = dis.readByte();
            for (int j = 0; j < patternCount; j++) {
                int len = dis.readShort();
                // skipBytes may skip fewer bytes than asked. When it skips none, readByte consumes
                // one byte, which throws EOFException at the end of the stream, so truncated input
                // fails instead of looping forever.
                while (len > 0) {
                    int skipped = dis.skipBytes(len);
                    if (skipped == 0) {
                        dis.readByte();
                        len--;
                    } else {
                        len -= skipped;
                    }
                }
            }

            int len = dis.readShort();
            while (len > 0) {
                int skipped = dis.skipBytes(len);
                if (skipped == 0) {
                    dis.readByte();
                    len--;
                } else {
                    len -= skipped;
                }
            }

            // The title and URL are length-prefixed UTF-8 byte runs, read in full.
            byte[] titleBytes = new byte[dis.readShort()];
            dis.readFully(titleBytes);
            String title = new String(titleBytes, "UTF-8");
            byte[] urlBytes = new byte[dis.readShort()];
            dis.readFully(urlBytes);
            String url = new String(urlBytes, "UTF-8");

            // The number of blocks skipped after the URL depends on the version: version 10 skips
            // one, 11 and 12 skip two, and 13 to 15 skip three.
            if (version >= 13) {
                len = dis.readShort();
                while (len > 0) {
                    int skipped = dis.skipBytes(len);
                    if (skipped == 0) {
                        dis.readByte();
                        len--;
                    } else {
                        len -= skipped;
                    }
                }
            }
            if (version >= 11) {
                len = dis.readShort();
                while (len > 0) {
                    int skipped = dis.skipBytes(len);
                    if (skipped == 0) {
                        dis.readByte();
                        len--;
                    } else {
                        len -= skipped;
                    }
                }
            }
            len = dis.readShort();
            while (len > 0) {
                int skipped = dis.skipBytes(len);
                if (skipped == 0) {
                    dis.readByte();
                    len--;
                } else {
                    len -= skipped;
                }
            }

            // Five flags are read in this order; setting any one of them drops the entry.
            boolean excludedDueToAmpersandCertificateIssue = dis.readBoolean();
            boolean excludedDueToPlusRegexIssue = dis.readBoolean();
            boolean excludedDueToLeadingDotRegexIssue = dis.readBoolean();
            boolean excludedDueToUnencryptedRegexIssue = dis.readBoolean();
            boolean definiteOnly = dis.readBoolean();

            dis.readInt();

            String trackerIcon = null;
            // Versions below 12 leave trackerIcon null.
            if (version >= 12) {
                int urlCount = dis.readShort();
                byte[] buf = new byte[urlCount];
                dis.readFully(buf);
                trackerIcon = new String(buf, "UTF-8");
            }

            // A four-byte field is consumed only from version 15, which keeps later entries
            // aligned.
            if (version >= 15) {
                dis.readInt();
            }

            // Build the provider only if no flag is set
            SuggestionProvider2.ProviderFactory providerFactory = null;
            // Dropped entries have already been read in full, so the stream stays at the start of
            // the next entry.
            if (excludedDueToAmpersandCertificateIssue || excludedDueToPlusRegexIssue || excludedDueToLeadingDotRegexIssue
                    || excludedDueToUnencryptedRegexIssue || definiteOnly) {
                // Skip
            } else {
                providerFactory = new SuggestionProvider2.ProviderFactory(title, url, null, trackerIcon, 5);
                SuggestionProvider2 serviceProvider = providerFactory.provider;
                // Every kept provider shares the parser's input and output.
                serviceProvider.resourceSource = input;
                serviceProvider.filter = output;
            }
            if (providerFactory != null) {
                entries.add(providerFactory);
            }
        }
        return entries;
    }
}
