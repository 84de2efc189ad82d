package unnamed;

import android.view.View;

import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.UiRequestCoordinator;

/** The save sheet's "Cancel" option: the sheet goes away and nothing is downloaded. */
public final class CancelClickListener implements View.OnClickListener {
    public final SaveSheet sheet;

    public CancelClickListener(SaveSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
    }
}
