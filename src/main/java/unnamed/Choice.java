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

    public int selectedIndex;

    public Choice(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
