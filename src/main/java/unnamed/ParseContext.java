package unnamed;

/** The state a message parse carries: the extension registry the bytes are read against. */
public final class ParseContext {
    public final MapHolder2 extensionRegistry;

    public ParseContext(MapHolder2 extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
