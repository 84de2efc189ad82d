/*
 * Throttled click handler for a SaveSheet. It runs the sheet's onSheetHidden first and then
 * dismisses the sheet, giving user interaction as the dismiss reason.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.UiRequestCoordinator;

public final class SaveSheetClickListener2 extends ThrottledClickListener {
    public final SaveSheet sheet;

    public SaveSheetClickListener2(SaveSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final void onThrottledClick(View view) {
        SaveSheet sheet2 = this.sheet;
        sheet2.onSheetHidden();
        sheet2.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
