package unnamed;

/**
 * A form shown inside an interactive ad: its state (FormUtils.setState; ViewClickHandler2 kind 8
 * sets 3 before submitting) and the submit action it was given.
 */
public final class AdForm {
    public int state;
    public final Runnable onSubmit;

    public AdForm(Runnable onSubmit) {
        this.onSubmit = onSubmit;
    }

    /** Sends the form: runs the submit action it was given. */
    public void submit() {
        onSubmit.run();
    }
}
