package unnamed;

/**
 * The first pass of UrlCodec's normalisation. It hands the text on as it is: what it cleans is
 * told by no caller.
 */
public final class UrlSanitizer implements StringMapper<String> {
    @Override
    public String transform(String input) {
        return input;
    }
}
