/*
 * Holds a versioned message of struct type 120 and converts it to and from the
 * ProtoReader/ProtoWriter layout. Each field sits at a fixed byte offset in the struct, from 8
 * through 112. Nested records are decoded through their own decode or read methods, and enum
 * values outside their ranges are rejected. writeTo writes the same fields at the same offsets, so
 * any field added or moved must change in both methods. Six boolean flags share bits 0 to 5 at
 * offset 68.
 */
package unnamed;

public final class ConfigMessage2 extends ProtoBase {
    /**
     * These are the header types parseFrom accepts; TYPE, pairing 120 with 0, is the only entry
     * and is also what writeTo emits.
     */
    public static final IntPair3[] TYPES;
    public static final IntPair3 TYPE;
    static {
        TYPE = new IntPair3(  120, 0  );
        TYPES = new IntPair3[]{ TYPE };
    }

    public StringPairRecord headerInfo;
    public ItemRecord[] items;
    public boolean flagA;
    public ExtrasRecord extras;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public byte[] data;
    public MediaEntryTable[] entries;
    public TrailerRecord trailer;
    public BytePairRecord metadata;
    public int kind;
    public boolean flagF = false;
    public ExtraDataRecord extraData;
    public String name;
    public int mode;
    public MetadataBox bodyInfo;
    public byte[] payload;
    public FooterRecord footerData;
    public int level;

    /**
     * The version comes from the second value of the parsed header; 120 and 1 are passed to
     * ProtoBase unchanged.
     */
    public ConfigMessage2(int version) {
        super(120, version, 1);
    }

    public static ConfigMessage2 parseFrom(ProtoReader input) {
        // A null reader yields a null message instead of throwing.
        if ( input == null ) {
            return null;
        } else {
            // The end() call in the finally block runs on every exit, including when a
            // ParseException2 is thrown partway through.
            input.begin();
            try {
                IntPair3 pair = input.readHeader(TYPES);
                int version = pair.second;
                ConfigMessage2 msg = new ConfigMessage2(version);
                // The header struct is decoded inline. A null pointer at offset 8 leaves
                // headerInfo null; otherwise title and subtitle come from offsets 8 and 16 of the
                // nested struct, which has its own begin/end pair.
                ProtoReader headerReader = input.readPointer(8, false);
                StringPairRecord header;
                if ( headerReader == null ) {
                    header = null;
                } else {
                    headerReader.begin();
                    try {
                        int headerVersion = headerReader.readHeader(StringPairRecord.descriptors).second;
                        header = new StringPairRecord(headerVersion);
                        header.title = headerReader.readString(8, false);
                        header.subtitle = headerReader.readString(16, false);
                    } finally {
                        headerReader.end();
                    }
                }
                msg.headerInfo = header;
                ProtoReader reader = input.readPointer(16, false);
                msg.bodyInfo = MetadataBox.read(reader);
                // payload at offset 24 is read with arguments 0 and -1, while data at offset 96
                // uses 1 and -1; writeTo passes the same pairs.
                msg.payload = input.readBytes(24, 0, -1);
                ProtoReader itemsReader = input.readPointer(32, false);
                // The second value of the array header is the element count. Element i is located
                // with 8-byte slots, matching writeTo's offset i*8+8, so element 0 is at 8 and
                // element 2 at 24.
                IntPair3 itemsHeader = itemsReader.readArrayHeader(-1);
                int itemCount = itemsHeader.second;
                msg.items = new ItemRecord[itemCount];
                int index;
                for ( index = 0; index < itemCount; index++){
                    ProtoReader itemReader = Joiner2.elementReader( index, 8, 8, itemsReader, false );
                    msg.items[index] = ItemRecord.decode(itemReader);
                }
                ProtoReader reader2 = input.readPointer(40, true);
                msg.extras = ExtrasRecord.decode(reader2);
                ProtoReader entriesReader = input.readPointer(48, false);
                IntPair3 entriesHeader = entriesReader.readArrayHeader(-1);
                int entryCount = entriesHeader.second;
                msg.entries = new MediaEntryTable[entryCount];
                for ( index = 0; index < entryCount; index++){
                    ProtoReader entryReader = Joiner2.elementReader( index, 8, 8, entriesReader, false );
                    msg.entries[index] = MediaEntryTable.decode(entryReader);
                }
                ProtoReader reader3 = input.readPointer(56, true);
                msg.trailer = TrailerRecord.decode(reader3);
                // kind must be 0 to 3. mode at offset 80 (0 to 3) and level at offset 84 (0 to 2)
                // are checked the same way, and a value such as 4 aborts the whole parse with
                // ParseException2.
                int kindValue = input.readInt(64);
                int kindValid ;
                if ( (kindValue >= 0) && (kindValue <= 3) ) {
                    kindValid = 1;
                } else {
                    kindValid = 0;
                }
                if ( kindValid == 0 ) {
                    throw new ParseException2("Invalid enum value.");
                }
                msg.kind = kindValue;
                // The six flags are bits 0 through 5 of the one field at offset 68; writeTo sets
                // them with the same bit indexes.
                msg.flagA = input.readBoolean(68, 0);
                msg.flagB = input.readBoolean(68, 1);
                msg.flagC = input.readBoolean(68, 2);
                msg.flagD = input.readBoolean(68, 3);
                msg.flagE = input.readBoolean(68, 4);
                msg.flagF = input.readBoolean(68, 5);
                ProtoReader metadataReader = input.readPointer(72, true);
                // metadata stays null when the pointer at 72 is null; otherwise its two byte
                // arrays are read from offsets 8 and 16, the second with 65 where the first uses
                // -1.
                BytePairRecord metadata = null;
                if ( metadataReader != null ) {
                    metadataReader.begin();
                    try {
                        int metadataVersion = metadataReader.readHeader(BytePairRecord.TYPES).second;
                        metadata = new BytePairRecord(metadataVersion);
                        metadata.first = metadataReader.readBytes(8, 0, -1);
                        metadata.second = metadataReader.readBytes(16, 0, 65);
                    } finally {
                        metadataReader.end();
                    }
                }
                msg.metadata = metadata;
                int modeValue = input.readInt(80);
                int modeValid ;
                if ( (modeValue >= 0) && (modeValue <= 3) ) {
                    modeValid = 1;
                } else {
                    modeValid = 0;
                }
                if ( modeValid == 0 ) {
                    throw new ParseException2("Invalid enum value.");
                }
                msg.mode = modeValue;
                int levelValue = input.readInt(84);
                int levelValid;
                if ( (levelValue >= 0) && (levelValue <= 2) ) {
                    levelValid = 1;
                } else {
                    levelValid = 0;
                }
                if ( levelValid == 0 ) {
                    throw new ParseException2("Invalid enum value.");
                }
                msg.level = levelValue;
                // name, data, extraData and footerData are read with the true flag, as are extras,
                // trailer and metadata, and writeTo writes them with true as well.
                String nameValue = input.readString(88, true);
                msg.name = nameValue;
                byte[] bytes = input.readBytes(96, 1, -1);
                msg.data = bytes;
                ProtoReader extraReader = input.readPointer(104, true);
                msg.extraData = ExtraDataRecord.decode(extraReader);
                ProtoReader footerReader = input.readPointer(112, true);
                msg.footerData = FooterRecord.decode(footerReader);
                return msg;
            } finally {
                input.end();
            }
        }
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        // beginStruct is given TYPE, so the written header is one that parseFrom's TYPES accepts;
        // the fields that follow use parseFrom's offsets and flags.
        ProtoWriter writer = output.beginStruct(TYPE);
        StringPairRecord record = this.headerInfo;
        writer.writeStruct(record, 8, false);
        MetadataBox box = this.bodyInfo;
        writer.writeStruct(box, 16, false);
        byte[] bArr = this.payload;
        writer.writeBytes(24, 0, -1, bArr);
        ItemRecord[] items = this.items;
        // A null items array is written as a null at offset 32 instead of an array. Otherwise each
        // element struct goes at index*8+8 within the array, so the third item lands at 24.
        if ( items != null ) {
            ProtoWriter itemsWriter = writer.beginArray( items.length, 32 );
            for ( int index = 0; index < this.items.length; index++ ) {
                ItemRecord[] items2 = this.items;
                int offset = ( index * 8 ) + 8;
                itemsWriter.writeStruct( items2[index], offset, false );
            }

        } else {
            writer.writeNull(32, false);
        }
        ExtrasRecord extras = this.extras;
        writer.writeStruct(extras, 40, true);
        MediaEntryTable[] entries = this.entries;
        // entries uses the same layout at offset 48: null is written as a null, otherwise elements
        // go at index*8+8.
        if ( entries != null ) {
            ProtoWriter entriesWriter = writer.beginArray( entries.length, 48 );
            for ( int index = 0; index < this.entries.length; index++ ) {
                MediaEntryTable[] entries2 = this.entries;
                int offset = ( index * 8 ) + 8;
                entriesWriter.writeStruct( entries2[index], offset, false );
            }

        } else {
            writer.writeNull(48, false);
        }
        TrailerRecord trailer = this.trailer;
        writer.writeStruct(trailer, 56, true);
        int kind = this.kind;
        // Values are written as stored, but parseFrom accepts only kind 0 to 3, mode 0 to 3 and
        // level 0 to 2, so these ranges must hold before writing.
        writer.writeInt(kind, 64);
        boolean flagA     = this.flagA;
        writer.writeBoolean(68, 0, flagA);
        boolean flagB     = this.flagB;
        writer.writeBoolean(68, 1, flagB);
        boolean flagC     = this.flagC;
        writer.writeBoolean(68, 2, flagC);
        boolean flagD     = this.flagD;
        writer.writeBoolean(68, 3, flagD);
        boolean flagE     = this.flagE;
        writer.writeBoolean(68, 4, flagE);
        boolean flagF     = this.flagF;
        writer.writeBoolean(68, 5, flagF);
        BytePairRecord metadata = this.metadata;
        writer.writeStruct(metadata, 72, true);
        int mode = this.mode;
        writer.writeInt(mode, 80);
        int level = this.level;
        writer.writeInt(level, 84);
        String name = this.name;
        writer.writeString(name, 88, true);
        byte[] data = this.data;
        writer.writeBytes(96, 1, -1, data);
        ExtraDataRecord extradata = this.extraData;
        writer.writeStruct(extradata, 104, true);
        FooterRecord footer = this.footerData;
        writer.writeStruct(footer, 112, true);
    }

}
