package unnamed;

/** What is cleared when the browser exits: nothing, or the selected options. */
public abstract class ExitClearState {
    public static final class None extends ExitClearState {
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class Selected extends ExitClearState {
        public final BrowsingDataClearer.Option[] options;

        public Selected(BrowsingDataClearer.Option[] options) {
            this.options = options;
        }
    }
}
