package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-passwords settings screen's model (PasswordsSettingsFragment). undoStack holds the
 * entries deleted with an undo offer, most recent last (ToggleCallback adds to it).
 */
public final class PasswordsViewModel extends ViewModel {
    public final List<FilterItem> undoStack = new ArrayList<>();

    /** Runs the screen's navigation action (ClickDispatcher kind 2); the host that shows the screen hands it. */
    public ActionCallback navigator;
}
