package unnamed;

public final class JsonNames {
    /**
     * Shared key-name set for JsonTokenReader, built once when the class loads.
     */
    public static final JsonTokenReader.KeyNames NAMES = JsonTokenReader.KeyNames.of("nm", "p", "s", "hd", "d");
}
