package unnamed;

import android.view.View;

import com.opera.android.ui.DismissNotifier;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A posted task whose work the kind picks. Kind 0 (WallpaperItemCallback.onViewAttached, the
 * picker's "add" row): the picker sheet (first: its SheetContext, second: the clicked view, third:
 * the sheet) is closed by the user's choice.
 */
public final class DispatchTask6 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask6(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SheetContext sheetContext = (SheetContext) first;
                View view = (View) second;
                DismissNotifier sheet = (DismissNotifier) third;
                sheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
