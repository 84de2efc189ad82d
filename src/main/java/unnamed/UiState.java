/*
 * A closed set of UI states: a shared Idle singleton and a Content state that wraps data and
 * compares by that data.
 */
package unnamed;

public abstract class UiState {
    public static final class Idle extends UiState {
        /**
         * Idle does not override equals, so instances compare by identity; use this shared
         * instance.
         */
        public static final UiState.Idle INSTANCE = new UiState.Idle();
    }

    public static final class Content extends UiState {
        public final ContentData value;

        public Content(ContentData contentData) {
            this.value = contentData;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            // Two Content states are equal when their wrapped values are equal, not when they are
            // the same object.
            if (ObjectUtils.areEqual(this.value, content.value)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Hashes through the wrapped value so that equal Contents hash alike.
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
