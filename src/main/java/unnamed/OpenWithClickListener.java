package unnamed;

import android.view.View;

import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The save sheet's "open with" option, shown when the file is already at the destination: the
 * existing file is offered to the app chooser (SaveSheet.onSetup; a failure comes back as a
 * snackbar through the sheet's request queue), then the sheet closes.
 */
public final class OpenWithClickListener extends ThrottledClickListener {
    public final SaveSheet sheet;

    public OpenWithClickListener(SaveSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final void onThrottledClick(View view) {
        SaveSheet sheet = this.sheet;
        sheet.onSetup(view.getContext(), sheet::enqueueTask);
        sheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
