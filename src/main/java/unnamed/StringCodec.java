package unnamed;

/** Encodes text for a URL and decodes it back (UrlCodec). */
public interface StringCodec {
    String encode(String input) throws Exception;

    String decode(String input);
}
