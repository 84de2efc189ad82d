package unnamed;

/** The ad exchange's lead form flow: the form screen (LeadsFragment) and who hears of it. */
public final class AdxLeadsFlow {
    private AdxLeadsFlow() {
    }

    /** The lead form screen. */
    public static final class Form {
        private Form() {
        }

        /** Hears how the form closed (LeadsPresenter.SubmitCallback). */
        public interface Listener extends LeadsPresenter.SubmitCallback {
        }
    }
}
