package unnamed;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class UrlCodec implements StringCodec {

    public final UrlSanitizer sanitizer;
    public final ArrayList<StringMapper> transformers;

    /**
     * Singleton instance
     */
    public static volatile UrlCodec instance;

    public static final char[] SEPARATORS = {',', '.', '-', '_', ' '};

    /**
     * Singleton getter, utilises "double checked locking"
     *
     * @return Singleton instance of UrlCodec
     */
    public static StringCodec getInstance() {
        // The field is volatile so the double-checked read never sees a partly built instance from
        // another thread.
        if (instance == null) {
            synchronized (UrlCodec.class) {
                if (instance == null) {
                    instance = new UrlCodec();
                }
            }
        }
        return instance;
    }

    public UrlCodec() {
        sanitizer = new UrlSanitizer();
        UrlTransformer2 transformer = new UrlTransformer2();
        EscapeCharParser parser = new EscapeCharParser();
        // The list order is the pass order: sanitizer, escape parser, then transformer. Each one
        // sees the previous one's output.
        transformers = new ArrayList<>();
        transformers.add(sanitizer);
        transformers.add(parser);
        transformers.add(transformer);
    }

    /**
     * Applies all transformers repeatedly until the input no longer changes.
     */
    public final String normalize(String input) {
        if (null == input) {
            return null;
        }

        String lastResult = input;
        boolean isStopReached = false;

        // Repeats whole passes until a pass changes nothing. The transformers must reach a fixed
        // point, or this never ends.
        do {
            isStopReached = true;

            for (StringMapper transformer : transformers) {
                String nextResult = transformer.transform(lastResult);
                if (!lastResult.equals(nextResult)) {
                    isStopReached = false;
                }
                lastResult = nextResult;
            }
        } while (!isStopReached);

        return lastResult;
    }

    /**
     * Decodes a UTF-8 string and does normalisation of all escape code first.
     *
     * @param input UTF-8 string
     * @return Decoded URL string
     */
    public final String decode(String input) {
        if (input == null) {
            return null;
        }

        String normalizedInput = null;

        // If normalize throws, normalizedInput stays null. Decoding it then throws, and the catch
        // returns the original input.
        try {
          normalizedInput = normalize(input);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Malformed escapes such as "%zz" make URLDecoder throw, and the input is then
            // returned unchanged.
            return URLDecoder.decode(normalizedInput, "UTF-8");
        } catch(Exception ex) {
            ex.printStackTrace();

            ex.toString();

            return input;
        }
    }

    /**
     * URL-encodes a string using UTF-8.
     * @param input string to encode
     * @return URL-encoded input
     * @throws Exception if encoding fails
     */
    public final String encode(String input) throws Exception {
        if (null == input) {
            return null;
        }

        try {
            // Form encoding: a space becomes "+" and reserved characters become %XX. For example,
            // "a b&c" gives "a+b%26c".
            return URLEncoder.encode(input, "UTF-8");
        } catch (Exception ex) {
            String message = "Encoding failure. Problem URL encoding input" + ex;
            // The original exception survives only as text in the message, not as the cause.
            throw new Exception(message);
        }
    }

}
