package unnamed;

/**
 * The header of an engine message: the method it calls (type), its flags (1 expects a response, 2
 * is a response, 4 is synchronous) and the id that pairs a request with its response. A header
 * with flag 1 or 2 carries the id and is 32 bytes long (version 1); otherwise it is 24 bytes long.
 */
public class MojoMessageHeader {
    public static final int EXPECTS_RESPONSE = 1;
    public static final int IS_RESPONSE = 2;
    public static final int IS_SYNC = 4;

    public final int type;
    public final int flags;
    public long requestId;
    public final MojoHeader dataHeader;

    public MojoMessageHeader(int type) {
        this(type, 0, 0L);
    }

    public MojoMessageHeader(int type, int flags, long requestId) {
        this.type = type;
        this.flags = flags;
        this.requestId = requestId;
        this.dataHeader = hasRequestId(flags) ? new MojoHeader(32, 1) : new MojoHeader(24, 0);
    }

    public static boolean hasRequestId(int flags) {
        return (flags & (EXPECTS_RESPONSE | IS_RESPONSE)) != 0;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Whether the response and sync flags are exactly expectedFlags. */
    public final boolean validateFlags(int expectedFlags) {
        return (flags & (EXPECTS_RESPONSE | IS_RESPONSE | IS_SYNC)) == expectedFlags;
    }

    public final boolean checkType(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    /** Whether the header is of type expectedType with exactly expectedFlags. */
    public final boolean matches(int expectedType, int expectedFlags) {
        return type == expectedType && validateFlags(expectedFlags);
    }
}
