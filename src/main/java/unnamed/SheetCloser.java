package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Closes the sheet it belongs to (this$0, its owner) when its view is clicked (ViewClickHandler2 kind 16). */
public final class SheetCloser {
    public final BottomSheetDialog this$0;

    public SheetCloser(BottomSheetDialog owner) {
        this.this$0 = owner;
    }
}
