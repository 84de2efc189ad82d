package unnamed;

/** Where the swipe gestures can be used: the main menu swipe and the tab switch swipe. */
public final class GestureConfig {
    public final GestureAvailability mainMenuAvailability;
    public final GestureAvailability tabSwitchAvailability;

    public GestureConfig(GestureAvailability mainMenuAvailability, GestureAvailability tabSwitchAvailability) {
        this.mainMenuAvailability = mainMenuAvailability;
        this.tabSwitchAvailability = tabSwitchAvailability;
    }
}
