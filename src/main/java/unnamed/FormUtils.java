package unnamed;

/** Helpers of interactive ad forms. */
public final class FormUtils {
    private FormUtils() {
    }

    /** Sets the form's state (ViewClickHandler2 kind 8: 3 while it is submitted). */
    public static void setState(AdForm form, int state) {
        form.state = state;
    }
}
