/*
 * Fixed-layout record holding a flags int and two short offsets, read from a ProtoReader and
 * written to a ProtoWriter through a single template.
 */
package unnamed;

public final class SampleBox extends ProtoBase {
    public static final IntPair3[] templates = new IntPair3[]{new IntPair3(16, 0)};
    public static final IntPair3 template;
    public int sampleFlags;
    public short leftOffset;
    public short topOffset;

    static {
        template = templates[0];
    }

    public SampleBox(int version) {
        super(16, version, 1);
    }

    public static SampleBox parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        } else {
            // begin and end bracket the read, and finally makes end run even when reading throws.
            reader.begin();

            SampleBox result;
            try {
                int version = reader.readHeader(templates).second;
                SampleBox box = new SampleBox(version);
                // Fields sit at positions 8, 12 and 14; write uses the same positions, so a
                // written box parses back to equal values.
                box.sampleFlags = reader.readInt(8);
                box.leftOffset = reader.readShort(12);
                box.topOffset = reader.readShort(14);
                result = box;
            } finally {
                reader.end();
            }

            return result;
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        ProtoWriter section = writer.withTemplate(template);
        section.writeInt(this.sampleFlags, 8);
        section.writeShort(this.leftOffset, 12);
        section.writeShort(this.topOffset, 14);
    }
}
