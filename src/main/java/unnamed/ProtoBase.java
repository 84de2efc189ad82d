package unnamed;

/**
 * A struct of a message body: its encoded size (the header's 8 bytes and its fields), its
 * version, and how it writes its fields into a ProtoWriter.
 * <p>
 * Generated structs write themselves under one of the names encode, write, writeTo, configure or
 * writeFields; each of these hands on to the next, so a struct that defines any one of them is
 * written by all of them.
 */
public abstract class ProtoBase {
    public final int encodedSize;
    public final int version;
    public final int kind;

    protected ProtoBase(int encodedSize, int version, int kind) {
        this.encodedSize = encodedSize;
        this.version = version;
        this.kind = kind;
    }

    protected ProtoBase() {
        this(0, 0, 0);
    }

    /**
     * This struct as an engine message: the message header first (its struct header, the type at
     * 12, the flags at 16 and, when the flags call for one, the request id at 24), then this struct.
     */
    public final MessageFrame serialize(Object runtime, MojoMessageHeader header) {
        ProtoWriter writer = new ProtoWriter(runtime, header.dataHeader.size + encodedSize);
        ProtoWriter headerWriter = writer.beginStruct(new IntPair3(header.dataHeader.size, header.dataHeader.version));
        headerWriter.writeInt(header.type, 12);
        headerWriter.writeInt(header.flags, 16);
        if (MojoMessageHeader.hasRequestId(header.flags)) {
            headerWriter.writeLong(24, header.requestId);
        }
        encode(writer);
        return new MessageFrame(writer.toMessage(), header);
    }

    /** This struct as an engine message under header (serialize). */
    public final MessageFrame toMessage(MojoRuntime runtime, MessageHeader header) {
        return serialize(runtime, header);
    }

    /** The same message, under the names other bindings give it (toFrame, buildMessage, serializeWithHeader). */
    public final MessageFrame toFrame(MojoRuntime runtime, MojoMessageHeader header) {
        return serialize(runtime, header);
    }

    public final MessageFrame buildMessage(MojoRuntime runtime, MojoMessageHeader header) {
        return serialize(runtime, header);
    }

    public final MessageFrame serializeWithHeader(MojoRuntime runtime, MojoMessageHeader header) {
        return serialize(runtime, header);
    }

    /** Writes this struct in a new block of writer's message. */
    public void encode(ProtoWriter writer) {
        write(writer);
    }

    public void write(ProtoWriter writer) {
        writeTo(writer);
    }

    public void writeTo(ProtoWriter writer) {
        configure(writer);
    }

    public void configure(ProtoWriter writer) {
        writeFields(writer);
    }

    public void writeFields(ProtoWriter writer) {
        encode(writer);
    }
}
