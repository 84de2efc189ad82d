package unnamed;

/**
 * Reads protocol buffer wire data straight from a byte array. Each read takes the position to read
 * at and returns the position after what it read; the value read goes to the ParseContext
 * (intValue, longValue or objectValue).
 */
public final class WireReader {
    private WireReader() {
    }

    /** What one parse carries between reads: the last value read and the extension registry. */
    public static final class ParseContext {
        public final ExtensionRegistry extensionRegistry;
        public int intValue;
        public long longValue;
        public Object objectValue;

        public ParseContext() {
            this(null);
        }

        public ParseContext(ExtensionRegistry extensionRegistry) {
            this.extensionRegistry = extensionRegistry;
        }
    }

    /** A varint of at most 32 bits into ctx.intValue. */
    public static int readVarint(byte[] data, int position, ParseContext ctx) {
        int value = data[position++];
        if (value >= 0) {
            ctx.intValue = value;
            return position;
        }
        return readVarintTail(value, data, position, ctx);
    }

    /** The rest of a varint whose first byte, firstByte, had its high bit set. */
    private static int readVarintTail(int firstByte, byte[] data, int position, ParseContext ctx) {
        int value = firstByte & 0x7F;
        byte b = data[position++];
        if (b >= 0) {
            ctx.intValue = value | b << 7;
            return position;
        }
        value |= (b & 0x7F) << 7;
        b = data[position++];
        if (b >= 0) {
            ctx.intValue = value | b << 14;
            return position;
        }
        value |= (b & 0x7F) << 14;
        b = data[position++];
        if (b >= 0) {
            ctx.intValue = value | b << 21;
            return position;
        }
        value |= (b & 0x7F) << 21;
        b = data[position++];
        if (b >= 0) {
            ctx.intValue = value | b << 28;
            return position;
        }
        value |= (b & 0x7F) << 28;
        // A 32-bit value written as a 64-bit varint has up to five more bytes, all dropped.
        while (data[position++] < 0) {
        }
        ctx.intValue = value;
        return position;
    }

    /** A varint of up to 64 bits into ctx.longValue. */
    public static int readVarint64(byte[] data, int position, ParseContext ctx) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = data[position++];
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while (b < 0);
        ctx.longValue = value;
        return position;
    }

    /** A little-endian 32-bit value at position. */
    public static int readFixed32(byte[] data, int position) {
        return (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF) << 16
                | (data[position + 3] & 0xFF) << 24;
    }

    /** A little-endian 64-bit value at position. */
    public static long readFixed64(byte[] data, int position) {
        return (readFixed32(data, position) & 0xFFFFFFFFL) | (long) readFixed32(data, position + 4) << 32;
    }

    /** A length-delimited field's bytes, as a ByteString, into ctx.objectValue. */
    public static int readBytes(byte[] data, int position, ParseContext ctx) throws InvalidProtocolBuffer {
        position = readVarint(data, position, ctx);
        int length = ctx.intValue;
        if (length < 0) {
            throw new InvalidProtocolBuffer("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (length > data.length - position) {
            throw InvalidProtocolBuffer.truncatedMessage();
        }
        if (length == 0) {
            ctx.objectValue = ByteString.EMPTY;
            return position;
        }
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        ctx.objectValue = new LiteralByteString(bytes);
        return position + length;
    }

    /** Skips the field whose tag was just read; a group is skipped up to its end tag. */
    public static int skipField(int tag, byte[] data, int position, int limit, ParseContext ctx) throws InvalidProtocolBuffer {
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBuffer("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0:
                return readVarint64(data, position, ctx);
            case 1:
                return position + 8;
            case 2: {
                position = readVarint(data, position, ctx);
                int length = ctx.intValue;
                if (length < 0 || length > limit - position) {
                    throw InvalidProtocolBuffer.truncatedMessage();
                }
                return position + length;
            }
            case 3: {
                // A group ends with the end-group tag of the same field number.
                int endTag = (tag & ~7) | 4;
                int fieldsTag = 0;
                while (position < limit) {
                    position = readVarint(data, position, ctx);
                    fieldsTag = ctx.intValue;
                    if (fieldsTag == endTag) {
                        break;
                    }
                    position = skipField(fieldsTag, data, position, limit, ctx);
                }
                if (position > limit || fieldsTag != endTag) {
                    throw new InvalidProtocolBuffer("Failed to parse the message.");
                }
                return position;
            }
            case 5:
                return position + 4;
            default:
                throw new InvalidProtocolBuffer("Protocol message tag had invalid wire type.");
        }
    }
    /**
     * Reads the field whose tag was just read and stores its value in unknownFields under the tag:
     * a varint or fixed64 as a Long, a fixed32 as an Integer, length-delimited bytes as a
     * ByteString and a group as an UnknownFieldSet of its own fields, read up to its end tag.
     */
    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSet unknownFields,
            ParseContext ctx) throws InvalidProtocolBuffer {
        if ((tag >>> 3) == 0) {
            throw new InvalidProtocolBuffer("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0:
                position = readVarint64(data, position, ctx);
                unknownFields.storeField(tag, ctx.longValue);
                return position;
            case 1:
                unknownFields.storeField(tag, readFixed64(data, position));
                return position + 8;
            case 2:
                position = readBytes(data, position, ctx);
                unknownFields.storeField(tag, ctx.objectValue);
                return position;
            case 3: {
                UnknownFieldSet group = new UnknownFieldSet();
                // A group ends with the end-group tag of the same field number.
                int endTag = (tag & ~7) | 4;
                int fieldsTag = 0;
                while (position < limit) {
                    position = readVarint(data, position, ctx);
                    fieldsTag = ctx.intValue;
                    if (fieldsTag == endTag) {
                        break;
                    }
                    position = decodeUnknownField(fieldsTag, data, position, limit, group, ctx);
                }
                if (position > limit || fieldsTag != endTag) {
                    throw new InvalidProtocolBuffer("Failed to parse the message.");
                }
                unknownFields.storeField(tag, group);
                return position;
            }
            case 5:
                unknownFields.storeField(tag, readFixed32(data, position));
                return position + 4;
            default:
                throw new InvalidProtocolBuffer("Protocol message tag had invalid wire type.");
        }
    }
}
