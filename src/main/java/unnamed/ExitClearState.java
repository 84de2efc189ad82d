package unnamed;

/** What is cleared when the browser exits: nothing, or the selected options. */
public abstract class ExitClearState {
    public static final class None extends ExitClearState {
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class Selected extends ExitClearState {
        public final ClearCategory.Option[] options;

        public Selected(ClearCategory.Option[] options) {
            this.options = options;
        }
    }
}
