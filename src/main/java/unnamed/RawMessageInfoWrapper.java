/*
 * Exposes a message's default instance and two flag bits of the RawSchemaInfo built from its
 * class, string and object array.
 */
package unnamed;

public final class RawMessageInfoWrapper implements MessageSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final RawSchemaInfo info;

    public RawMessageInfoWrapper(ProtoMessage message, String str, Object[] objArr) {
        this.defaultInstance = message;
        this.info = new RawSchemaInfo(message.getClass(), str, objArr);
    }

    @Override
    public final int getSyntax() {
        // Bit 0 set gives 1 and clear gives 2; example: flags 3 gives syntax 1 and message-set
        // format true.
        return (this.info.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.info.flags & 2) == 2;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }
}
