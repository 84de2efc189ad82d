package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** A prompt shown as a fragment; its close control (ClickDispatcher kind 10) takes it off the screen. */
public class PromptFragment extends Fragment {
    /** Removes this prompt from the fragment manager that shows it; does nothing once it is gone. */
    public void close() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
