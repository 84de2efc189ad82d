/*
 * Forwards each click that ThrottledClickListener lets through to the SaveSheet's onSheetShown.
 */
package unnamed;

import android.view.View;

import com.opera.android.downloads.SaveSheet;

public final class SaveSheetClickListener extends ThrottledClickListener {

    public final SaveSheet sheet;

    public SaveSheetClickListener(SaveSheet sheet) {
        super(0);
        this.sheet = sheet;
    }

    @Override
    public final void onThrottledClick(View view) {
        this.sheet.onSheetShown();
    }

}
