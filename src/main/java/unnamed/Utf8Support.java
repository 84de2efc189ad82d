package unnamed;

/**
 * Support of the UTF-8 decoder: reading INIT_MARKER (as Utf8ByteString.toString does before it
 * decodes) makes sure the decoding tables of Utf8Tables are built. It holds their size.
 */
public final class Utf8Support {
    public static final int INIT_MARKER = Utf8Tables.leadBytes.length + Utf8Tables.transitions.length;

    private Utf8Support() {
    }
}
