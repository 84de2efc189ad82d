/*
 * Models display states, each tagged with a StateType that is passed up to the base and exposed as
 * category. Empty and Absent carry no data and offer a shared INSTANCE. They keep identity
 * equality, so only the same object compares equal. Text2, Title and Label each wrap one string
 * and compare by it with Kotlin's null-safe Intrinsics.areEqual. Equality also requires the same
 * subclass, so a Title and a Label holding the same text are not equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class State {
    /**
     * Set once per instance: EMPTY, TEXT, ABSENT, TITLE or LABEL for the five subclasses here.
     */
    public final StateType category;

    public State(StateType category) {
        this.category = category;
    }

    public static final class Empty extends State {
        public static final Empty INSTANCE = new Empty();

        /**
         * The constructor is public, so new Empty() gives a separate object that does not equal
         * INSTANCE.
         */
        public Empty() {
            super(StateType.EMPTY);
        }
    }

    public static final class Text2 extends State {
        public final String content;

        public Text2(String content) {
            super(StateType.TEXT);
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Text2)) return false;
            Text2 that = (Text2) other;
            return Intrinsics.areEqual(this.content, that.content);
        }

        @Override
        public int hashCode() {
            return content.hashCode();
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public static final class Absent extends State {
        public static final Absent INSTANCE = new Absent();

        /**
         * Like Empty, a separately built Absent does not equal INSTANCE.
         */
        public Absent() {
            super(StateType.ABSENT);
        }
    }

    public static final class Title extends State {
        public final String titleText;

        public Title(String titleText) {
            super(StateType.TITLE);
            this.titleText = titleText;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Title)) return false;
            Title that = (Title) other;
            return Intrinsics.areEqual(this.titleText, that.titleText);
        }

        @Override
        public int hashCode() {
            return titleText.hashCode();
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public static final class Label extends State {
        public final String value;

        public Label(String value) {
            super(StateType.LABEL);
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Label)) return false;
            Label that = (Label) other;
            return Intrinsics.areEqual(this.value, that.value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
