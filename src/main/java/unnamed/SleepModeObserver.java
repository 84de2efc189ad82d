package unnamed;

/** Told when sleep mode turns on or off, and whether the user did it. */
public interface SleepModeObserver {
    void onSleepModeChanged(boolean sleep, boolean userAction);
}
