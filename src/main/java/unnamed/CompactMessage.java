/*
 * Reads and writes one 80-unit message struct whose fields sit at fixed offsets: a header at 8,
 * two int-keyed maps at 16 and 24, four packed flags at 32, a revision at 36, an extra record at
 * 40, a names array at 48, a mode at 56, an extension at 64 and a tags array at 72. parseFrom and
 * write visit the same offsets in the same order, so a field moved in one must move in the other.
 * Parsing rejects map keys outside 0..30 and a mode other than 0 or 1 with ParseException2.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CompactMessage extends ProtoBase {
    /**
     * Maps from ids in 0..30 to strings and to blob records; a null map is written as a null
     * pointer at 16 or 24.
     */
    public HashMap stringsById = null;
    public HashMap blobsById = null;
    public boolean enabled = false;
    public boolean pinned = false;
    public boolean hidden = false;
    public int revision = 0;
    public ExtraRecord extra;
    public String[] names;
    public boolean archived = false;
    public int mode = 0;
    public StringArrayRecord extension;
    public String[] tags;
    public MessageHeader header;
    /**
     * A single schema entry; its first value 80 equals the end of the last field slot, 72 plus 8,
     * and the constructor passes the same 80.
     */
    public static final IntPair3[] SCHEMAS = {new IntPair3(80, 0)};
    public static final IntPair3 SCHEMA = SCHEMAS[0];

    public CompactMessage(int i) {
        super(80, i, 1);
    }

    public static CompactMessage parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        // Depth is raised for this nested struct and lowered in the finally block, so it stays
        // balanced when a ParseException2 escapes.
        reader.increaseDepth();
        try {
            // The second value of the matched schema header is handed to the constructor.
            CompactMessage compactMessage = new CompactMessage(reader.readHeader(SCHEMAS).second);
            compactMessage.header = MessageHeader.parseFrom(reader.readPointer(8, false));
            ProtoReader stringsMap = reader.readPointer(16, false);
            // A map is a struct with a keys int array at offset 8 and a pointer to a values array
            // at 16; every key is checked before any value is read.
            stringsMap.readMapHeader();
            int[] stringKeys = stringsMap.readInts(8, 0);
            for (int i2 = 0; i2 < stringKeys.length; i2++) {
                boolean z = stringKeys[i2] >= 0 && stringKeys[i2] <= 30;
                if (!z) {
                    throw new ParseException2("Invalid enum value.");
                }
            }
            ProtoReader stringValues = stringsMap.readPointer(16, false);
            // The values array header is read against the key count, and element i's pointer sits
            // at 8 plus 8 times i, so element 2 is at 24.
            IntPair3 stringValuesHeader = stringValues.readArrayHeader(stringKeys.length);
            int i3 = stringValuesHeader.second;
            String[] strArr = new String[i3];
            for (int i4 = 0; i4 < i3; i4++) {
                strArr[i4] = stringValues.readString((i4 * 8) + 8, false);
            }
            compactMessage.stringsById = new HashMap();
            // Keys and values pair by position; a repeated key keeps the later value, since
            // HashMap.put replaces the earlier one.
            for (int i5 = 0; i5 < stringKeys.length; i5++) {
                compactMessage.stringsById.put(Integer.valueOf(stringKeys[i5]), strArr[i5]);
            }
            ProtoReader blobsMap = reader.readPointer(24, false);
            blobsMap.readMapHeader();
            int[] blobKeys = blobsMap.readInts(8, 0);
            for (int i6 = 0; i6 < blobKeys.length; i6++) {
                boolean z = blobKeys[i6] >= 0 && blobKeys[i6] <= 30;
                if (!z) {
                    throw new ParseException2("Invalid enum value.");
                }
            }
            ProtoReader blobValues = blobsMap.readPointer(16, false);
            IntPair3 blobValuesHeader = blobValues.readArrayHeader(blobKeys.length);
            int i7 = blobValuesHeader.second;
            BlobRecord[] blobs = new BlobRecord[i7];
            for (int i8 = 0; i8 < i7; i8++) {
                blobs[i8] = BlobRecord.parseFrom(blobValues.readPointer((i8 * 8) + 8, false));
            }
            compactMessage.blobsById = new HashMap();
            for (int i9 = 0; i9 < blobKeys.length; i9++) {
                compactMessage.blobsById.put(Integer.valueOf(blobKeys[i9]), blobs[i9]);
            }
            // All four flags share the byte at offset 32 and differ only by bit index 0 to 3.
            compactMessage.enabled = reader.readBoolean(32, 0);
            compactMessage.pinned = reader.readBoolean(32, 1);
            compactMessage.hidden = reader.readBoolean(32, 2);
            compactMessage.archived = reader.readBoolean(32, 3);
            compactMessage.revision = reader.readInt(36);
            compactMessage.extra = ExtraRecord.parseFrom(reader.readPointer(40, false));
            ProtoReader namesReader = reader.readPointer(48, false);
            // Unlike the map values, the names and tags arrays are read with -1 instead of an
            // expected length.
            IntPair3 namesHeader = namesReader.readArrayHeader(-1);
            int i = namesHeader.second;
            compactMessage.names = new String[i];
            for (int i10 = 0; i10 < i; i10++) {
                compactMessage.names[i10] = namesReader.readString((i10 * 8) + 8, false);
            }
            int readMode = reader.readInt(56);
            compactMessage.mode = readMode;
            boolean z = readMode >= 0 && readMode <= 1;
            if (!z) {
                throw new ParseException2("Invalid enum value.");
            }
            compactMessage.mode = readMode;
            // The extension pointer is the only one read, and written, with true as the second
            // argument.
            compactMessage.extension = StringArrayRecord.read(reader.readPointer(64, true));
            ProtoReader tagsReader = reader.readPointer(72, false);
            IntPair3 tagsHeader = tagsReader.readArrayHeader(-1);
            i = tagsHeader.second;
            compactMessage.tags = new String[i];
            for (int i11 = 0; i11 < i; i11++) {
                compactMessage.tags[i11] = tagsReader.readString((i11 * 8) + 8, false);
            }
            return compactMessage;
        } finally {
            reader.decreaseDepth();
        }
    }

    @Override
    public final void write(ProtoWriter jy) {
        ProtoWriter schemaWriter = jy.writeHeader(SCHEMA);
        schemaWriter.writeStruct(header, 8, false);
        IntPair3 mapHeader = StructLayouts.MAP_HEADER;
        int baseOffset = schemaWriter.baseOffset;
        ProtoWriter.Slot slot = schemaWriter.slot;
        if (stringsById == null) {
            schemaWriter.writeNull(16, false);
        } else {
            // Writes the distance from this pointer slot to the current end of data, where the map
            // header goes next; with baseOffset 0 and dataEnd 96 this is 80. dataEnd is read again
            // at the blob map, so that distance also counts the string map's bytes.
            schemaWriter.writeLong(16, (long) slot.dataEnd - (baseOffset + 16));
            ProtoWriter objectWriter = schemaWriter.writeHeader(mapHeader);
            int mapSize = stringsById.size();
            int[] keys = new int[mapSize];
            String[] values = new String[mapSize];
            int idx = 0;
            // Entries are copied into parallel key and value arrays in HashMap iteration order,
            // not sorted; parseFrom pairs them back by position, so the order does not affect a
            // round trip.
            for (Map.Entry<Integer, String> entry : ((Map<Integer, String>) stringsById).entrySet()) {
                keys[idx] = (int) entry.getKey();
                values[idx] = (String) entry.getValue();
                idx++;
            }
            objectWriter.writeInts(8, 0, keys);
            // The values array hangs off offset 16 of the map struct, matching the layout
            // parseFrom reads.
            ProtoWriter internalWriter = objectWriter.writeArrayHeader(mapSize, 16);
            for (int v = 0; v < mapSize; v++) {
                internalWriter.writeString(values[v], (v * 8) + 8, false);
            }
        }

        if (blobsById == null) {
            schemaWriter.writeNull(24, false);
        } else {
            schemaWriter.writeLong(24, (long) slot.dataEnd - (baseOffset + 24));
            ProtoWriter objectWriter = schemaWriter.writeHeader(mapHeader);
            int mapSize = blobsById.size();
            int[] keys = new int[mapSize];
            BlobRecord[] values = new BlobRecord[mapSize];
            int idx = 0;
            for (Map.Entry<Integer, BlobRecord> entry : ((Map<Integer, BlobRecord>) blobsById).entrySet()) {
                keys[idx] = (int) entry.getKey();
                values[idx] = (BlobRecord) entry.getValue();
                idx++;
            }
            objectWriter.writeInts(8, 0, keys);
            ProtoWriter internalWriter = objectWriter.writeArrayHeader(mapSize, 16);
            for (int v = 0; v < mapSize; v++) {
                internalWriter.writeStruct(values[v], (v * 8) + 8, false);
            }
        }

        schemaWriter.writeBoolean(32, 0, enabled);
        schemaWriter.writeBoolean(32, 1, pinned);
        schemaWriter.writeBoolean(32, 2, hidden);
        schemaWriter.writeBoolean(32, 3, archived);
        schemaWriter.writeInt(revision, 36);
        schemaWriter.writeStruct(extra, 40, false);

        // A null names or tags array is written as a null pointer rather than an empty array.
        if (names != null) {
            ProtoWriter internalWriter = schemaWriter.writeArrayHeader(names.length, 48);
            int index = 0;
            while (index < names.length) {
                internalWriter.writeString(names[index], (index * 8) + 8, false);
                index += 1;
            }
        } else {
            schemaWriter.writeNull(48, false);
        }

        // The mode is written without the 0..1 check parseFrom applies, and map keys without the
        // 0..30 check, so out-of-range values surface only when parsed.
        schemaWriter.writeInt(mode, 56);
        schemaWriter.writeStruct(extension, 64, true);

        if (tags != null) {
            ProtoWriter internalWriter = schemaWriter.writeArrayHeader(tags.length, 72);
            int index = 0;
            while (index < tags.length) {
                internalWriter.writeString(tags[index], (index * 8) + 8, false);
                index += 1;
            }
        } else {
            schemaWriter.writeNull(72, false);
        }
    }
}
