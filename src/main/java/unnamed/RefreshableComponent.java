package unnamed;

/** A service of the activity's bridge that can be told to refresh (IntentRouter's actions do). */
public interface RefreshableComponent {
    void refresh();
}
