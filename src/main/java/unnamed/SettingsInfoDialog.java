package unnamed;

import com.opera.android.ui.UiDialogFragment;

/** The settings' info dialog, queued by SettingsActions.openInfoDialog. */
public final class SettingsInfoDialog extends UiDialogFragment {
}
