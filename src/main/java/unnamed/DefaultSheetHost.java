package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The host a sheet gets unless its factory picks another: a bottom sheet dialog. */
public final class DefaultSheetHost extends DialogSheetHost {
    public DefaultSheetHost(Context context) {
        super(context, new BottomSheetDialog(context));
    }
}
