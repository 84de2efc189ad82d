package unnamed;

import androidx.fragment.app.DialogFragment;

/** The reading mode dialog; its close control dismisses it (ClickDispatcher's last kind). */
public class ReadingModeDialog extends DialogFragment {
}
