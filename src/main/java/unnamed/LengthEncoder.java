package unnamed;

/** Sizes of the parts of a DER encoding: the identifier octets of a tag and the length octets. */
public final class LengthEncoder {

    private LengthEncoder() {
    }

    /** The number of octets the length field of a value of length octets takes. */
    public static int lengthSize(int length) {
        if (length < 128) {
            return 1;
        }
        int count = 1;
        for (int rest = length; rest != 0; rest >>>= 8) {
            count++;
        }
        return count;
    }

    public static int lengthOf(int length) {
        return lengthSize(length);
    }

    public static int lengthFieldLength(int length) {
        return lengthSize(length);
    }

    public static int lengthOfLength(int length) {
        return lengthSize(length);
    }

    public static int calculateLength(int length) {
        return lengthSize(length);
    }

    public static int encodedSize(int length) {
        return lengthSize(length);
    }

    public static int encodedLengthSize(int length) {
        return lengthSize(length);
    }

    /** The number of identifier octets of tag number tagNo. */
    public static int tagLength(int tagNo) {
        if (tagNo < 31) {
            return 1;
        }
        int count = 1;
        for (int rest = tagNo; rest != 0; rest >>>= 7) {
            count++;
        }
        return count;
    }

    public static int identifierLength(int tagNo) {
        return tagLength(tagNo);
    }
}
