/*
 * Exception whose message is built from localizable text and format arguments.
 */
package unnamed;

public final class Wrapper extends LocalizedIllegalStateException {

    public Wrapper(LocalizableText source, Object... args) {
        messageFormatter.add(source, args);
    }
}
