package unnamed;

/**
 * The appearance settings' optional section: Hidden, or Shown with its switch state and the
 * string resources of its two value rows.
 */
public abstract class SectionState {

    public static final class Hidden extends SectionState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    public static final class Shown extends SectionState {
        public final boolean checked;
        public final int firstLabel;
        public final int secondLabel;

        public Shown(boolean checked, int firstLabel, int secondLabel) {
            this.checked = checked;
            this.firstLabel = firstLabel;
            this.secondLabel = secondLabel;
        }
    }
}
