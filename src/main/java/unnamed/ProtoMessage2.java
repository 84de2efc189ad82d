/*
 * Holds a fixed-layout message with five flags, a range-checked enum, two byte blobs, strings,
 * nested messages and three arrays of messages, and converts it to and from the binary form read
 * by ProtoReader and written by ProtoWriter. parseFrom reads each field at a fixed offset, and
 * encode writes the same offsets in the same order with the same extra arguments. Changing a field
 * on one side therefore needs the same change on the other. Each array is stored as its own
 * message, with a count header and one slot per element.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoBase {
    public static final IntPair3[] SCHEMA_ARRAY;
    public static final IntPair3 SCHEMA;

    static {
        // SCHEMA is assigned inside the array initializer, so SCHEMA_ARRAY[0] and SCHEMA are the
        // same instance.
        SCHEMA_ARRAY =
                new IntPair3[]{
                        SCHEMA = new IntPair3(96, 0)
                };
    }

    public boolean visible;
    public boolean locked;
    public boolean hidden;
    public boolean enabled;
    public boolean extra2;
    public int kind;
    public byte[] data;
    public SheetHeader header;
    public String name;
    public MediaEntryTable[] items;
    public String label;
    public FileEntry[] entries;
    public SheetOption[] options;
    public byte[] payload;
    public SheetFooter footer;
    public SheetExtra extra;

    /**
     * The variant goes to ProtoBase together with 96, which matches the first value of SCHEMA, and
     * 1.
     */
    public ProtoMessage2(int variant) {
        super(96, variant, 1);
    }

    /**
     * A null reader yields null; otherwise reader.start() is paired with reader.close() in the
     * finally block, so the reader is closed both on return and when any field fails to parse.
     */
    public static ProtoMessage2 parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        } else {
            reader.start();
            ProtoMessage2 instance;
            try {
                IntPair3 header = reader.header(SCHEMA_ARRAY);
                // The version from the header read against SCHEMA_ARRAY becomes the new instance's
                // variant.
                instance = new ProtoMessage2(header.countOrVersion);
                // The five flags share offset 8 and differ only by the second argument, 0 through
                // 4, in the same order encode writes them.
                instance.visible = reader.readBool(8, 0);
                instance.locked = reader.readBool(8, 1);
                instance.hidden = reader.readBool(8, 2);
                instance.enabled = reader.readBool(8, 3);
                instance.extra2 = reader.readBool(8, 4);
                int kind = instance.kind = reader.readInt(12);
                // Only 0, 1 and 2 are accepted; a stored 3 or a negative value aborts the whole
                // parse with ParseException2, and the reader is still closed by the finally block.
                if (kind < 0 || kind > 2) {
                    throw new ParseException2("Invalid enum value.");
                }
                instance.kind = kind;
                instance.data = reader.readBytes(16, 0, -1);
                instance.header = SheetHeader.parseFrom(reader.readMessage(24, true));
                instance.name = reader.readString(32, false);
                {
                    // The array is read as a nested message: readHeader(-1) supplies the element
                    // count, and element i sits at offset 8 + 8 * i, so the third element (i = 2)
                    // is at 24, the same slots encode writes.
                    ProtoReader arrayReader = reader.readMessage(40, false);
                    header = arrayReader.readHeader(-1);

                    int i;
                    // A count of zero gives an empty array, not null.
                    instance.items = new MediaEntryTable[header.countOrVersion];

                    for (i = 0; i < header.countOrVersion; ++i) {
                        ProtoReader elementReader = ConstantNames.seekTo(i, 8, 8, arrayReader, false);
                        MediaEntryTable element = MediaEntryTable.parseFrom(elementReader);
                        instance.items[i] = element;
                    }

                    instance.label = reader.readString(48, true);
                    {
                        arrayReader = reader.readMessage(56, false);
                        header = arrayReader.readHeader(-1);

                        instance.entries = new FileEntry[(int) header.countOrVersion];

                        for (i = 0; i < header.countOrVersion; ++i) {
                            ProtoReader elementReader = ConstantNames.seekTo(i, 8, 8, arrayReader, false);
                            FileEntry element = FileEntry.parseFrom(elementReader);
                            instance.entries[i] = element;
                        }

                        {
                            arrayReader = reader.readMessage(64, false);
                            header = arrayReader.readHeader(-1);

                            instance.options = new SheetOption[(int) header.countOrVersion];

                            for (i = 0; i < header.countOrVersion; ++i) {
                                ProtoReader elementReader = ConstantNames.seekTo(i, 8, 8, arrayReader, false);
                                SheetOption element = SheetOption.parseFrom(elementReader);
                                instance.options[i] = element;
                            }

                            instance.payload = reader.readBytes(72, 1, -1);
                            instance.footer = SheetFooter.parseFrom(reader.readMessage(80, true));
                            instance.extra = SheetExtra.parseFrom(reader.readMessage(88, true));
                            return instance;
                        }
                    }
                }
            } finally {
                reader.close();
            }

        }
    }

    /**
     * A null array is written with writeNull at its offset instead of a count header, while a null
     * element inside an array is handed to writeMessage unchanged.
     */
    @Override
    public final void encode(ProtoWriter writer) {
        ProtoWriter main = writer.startMessage(SCHEMA);
        main.writeBool(8, 0, this.visible);
        main.writeBool(8, 1, this.locked);
        main.writeBool(8, 2, this.hidden);
        main.writeBool(8, 3, this.enabled);
        main.writeBool(8, 4, this.extra2);
        main.writeInt(this.kind, 12);
        main.writeBytes(16, 0, -1, this.data);
        main.writeMessage(this.header, 24, true);
        main.writeString(this.name, 32, false);
        if (this.items != null) {
            // startArray receives the length before any element is written; element i then goes to
            // 8 + 8 * i, e.g. 8, 16 and 24 for three items.
            ProtoWriter arrayWriter = main.startArray(this.items.length, 40);

            for (int i = 0; i < this.items.length; ++i) {
                arrayWriter.writeMessage(this.items[i], 8 + 8 * i, false);
            }
        } else {
            main.writeNull(40, false);
        }

        main.writeString(this.label, 48, true);
        if (this.entries != null) {
            ProtoWriter entriesWriter = main.startArray(this.entries.length, 56);

            for (int i = 0; i < this.entries.length; ++i) {
                entriesWriter.writeMessage(this.entries[i], 8 + 8 * i, false);
            }
        } else {
            main.writeNull(56, false);
        }

        if (this.options != null) {
            ProtoWriter arrayWriter = main.startArray(this.options.length, 64);

            for (int i = 0; i < this.options.length; ++i) {
                arrayWriter.writeMessage(this.options[i], 8 + 8 * i, false);
            }
        } else {
            main.writeNull(64, false);
        }

        main.writeBytes(72, 1, -1, this.payload);
        main.writeMessage(this.footer, 80, true);
        main.writeMessage(this.extra, 88, true);
    }
}
