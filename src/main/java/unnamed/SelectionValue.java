package unnamed;

/**
 * A postal address as the payment request messages carry it: ten pointers, the street lines an
 * array of strings.
 */
public final class SelectionValue extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(88, 0)};
    public static final IntPair3 DEFAULT_STRUCT_INFO = VERSIONS[0];
    public String countryCode;
    public String[] streetLines;
    public String region;
    public String locality;
    public String dependentLocality;
    public String postalCode;
    public String sortingCode;
    public String organization;
    public String recipient;
    public String phoneNumber;

    public SelectionValue(int version) {
        super(88, version, 1);
    }

    public static SelectionValue decode(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.enterMessage();
        try {
            SelectionValue value = new SelectionValue(reader.readHeader(VERSIONS).second);
            value.countryCode = reader.readString(8, false);
            ProtoReader linesReader = reader.readPointer(16, false);
            int count = linesReader.readArray(-1).second;
            value.streetLines = new String[count];
            for (int i = 0; i < count; i++) {
                value.streetLines[i] = linesReader.readString(8 + 8 * i, false);
            }
            value.region = reader.readString(24, false);
            value.locality = reader.readString(32, false);
            value.dependentLocality = reader.readString(40, false);
            value.postalCode = reader.readString(48, false);
            value.sortingCode = reader.readString(56, false);
            value.organization = reader.readString(64, false);
            value.recipient = reader.readString(72, false);
            value.phoneNumber = reader.readString(80, false);
            return value;
        } finally {
            reader.exitMessage();
        }
    }

    @Override
    public final void encode(ProtoWriter writer) {
        ProtoWriter struct = writer.writeHeader(DEFAULT_STRUCT_INFO);
        struct.writeString(countryCode, 8, false);
        ProtoWriter lines = struct.beginPointerArray(streetLines.length, 16);
        for (int i = 0; i < streetLines.length; i++) {
            lines.writeString(streetLines[i], 8 + 8 * i, false);
        }
        struct.writeString(region, 24, false);
        struct.writeString(locality, 32, false);
        struct.writeString(dependentLocality, 40, false);
        struct.writeString(postalCode, 48, false);
        struct.writeString(sortingCode, 56, false);
        struct.writeString(organization, 64, false);
        struct.writeString(recipient, 72, false);
        struct.writeString(phoneNumber, 80, false);
    }
}
