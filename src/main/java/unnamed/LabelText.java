package unnamed;

/** A text to show: a string resource, or a literal string. */
public abstract class LabelText {

    private LabelText() {
    }

    public static final class Resource extends LabelText {
        public final int resId;

        public Resource(int resId) {
            this.resId = resId;
        }
    }

    public static final class Literal extends LabelText {
        public final String text;

        public Literal(String text) {
            this.text = text;
        }
    }
    /** The text itself: a Resource's string, or a Literal's text. */
    public final String resolve(android.content.res.Resources resources) {
        if (this instanceof Resource) {
            return resources.getString(((Resource) this).resId);
        }
        return ((Literal) this).text;
    }
}
