package unnamed;

/**
 * A choice among options of type T: the index of the option picked (the save-as-PDF screen's paper
 * size, orientation, margins and page range), whose Listener hears of picks. ACCEPT is the rate
 * prompt's accepting answer (a declined or dismissed step gives no choice, null).
 */
public final class Choice<T> {
    /** Told when the pick of a Choice changes. */
    public interface Listener {
    }

    public static final Choice<Void> ACCEPT = new Choice<>(0);

    /** The rate prompt's rate-us answer (the user went to rate the app). */
    public static final Choice<Void> RATE_US = new Choice<>(1);

    public int selectedIndex;

    public Choice(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
