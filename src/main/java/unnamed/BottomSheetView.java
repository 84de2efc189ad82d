package unnamed;

import android.content.Context;

/**
 * The sliding sheet that SheetDragCallback moves: an AnimatedScrollView.
 */
public abstract class BottomSheetView extends AnimatedScrollView {
    public BottomSheetView(Context context) {
        super(context);
    }
}
