package unnamed;

/**
 * The last pass of UrlCodec's normalisation (a class, where ActionAdapter2's UrlTransformer is an
 * interface). It hands the text on as it is: what it changes is told by no caller.
 */
public final class UrlTransformer2 implements StringMapper<String> {
    @Override
    public String transform(String input) {
        return input;
    }
}
