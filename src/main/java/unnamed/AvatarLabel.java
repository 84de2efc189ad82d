package unnamed;

/**
 * The text of a letter avatar, with an optional subscript and superscript.
 */
public class AvatarLabel {
    public final String text;
    public final String subscript;
    public final String superscript;

    public AvatarLabel(String text, String subscript, String superscript) {
        this.text = text;
        this.subscript = subscript;
        this.superscript = superscript;
    }
}
