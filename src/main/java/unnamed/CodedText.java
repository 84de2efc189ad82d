/*
 * Immutable pair of an int code and a text; the constructor takes the code first.
 */
package unnamed;

public final class CodedText {

    public final String text;
    public final int code;

    public CodedText(int code, String text) {
        this.text = text;
        this.code = code;
    }
}
