package unnamed;

/** The disclaimer a leads ad shows before its form is submitted. */
public final class LeadsDisclaimer {
    /** Told the user's answer to the disclaimer. */
    public interface Callback {
        /**
         * @param accepted  whether the user accepted the disclaimer
         * @param dismissed whether it was dismissed without an answer
         */
        void onDialogResult(boolean accepted, boolean dismissed);
    }
}
