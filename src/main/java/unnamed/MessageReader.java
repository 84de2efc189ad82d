package unnamed;

/** A reader of an engine message's payload. */
public final class MessageReader extends ProtoReader {

    public MessageReader(PrintableTab message) {
        super(message);
    }
}
