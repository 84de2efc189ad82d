package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The model of a ConfirmationFragment (ClickDispatcher2 kind 15): accepting marks the confirmation
 * accepted, and stats counts how often it was.
 */
public class ConfirmationViewModel extends ViewModel {
    public final class Actions {
        public void accept() {
            accepted = true;
        }
    }

    public final class Stats {
        public int count;

        public void record() {
            count++;
        }
    }

    public boolean accepted;
    public final Actions actions = new Actions();
    public final Stats stats = new Stats();
}
