/*
 * A record with two strings, title and subtitle, written through the encoder that the writer
 * returns for this class's single descriptor.
 */
package unnamed;

public final class StringPairRecord extends ProtoBase {
    public static final IntPair3[] descriptors;
    public static final IntPair3 descriptor;

    public String title;
    public String subtitle;


    public StringPairRecord(int version) {
        super(24, version, 1);
    }

    @Override
    public void writeFields(ProtoWriter writer) {
        ProtoWriter fieldWriter = writer.encoderFor(descriptor);
        fieldWriter.encodeString(this.title, 8, false);
        fieldWriter.encodeString(this.subtitle, 16, false);
    }

    static {
        // The static setup builds the one-element descriptor array before any instance exists, so
        // descriptor is already set whenever writeFields runs.
        IntPair3[] fields = new IntPair3[]{new IntPair3(24, 0)};
        descriptors = fields;
        descriptor = fields[0];
    }
}
