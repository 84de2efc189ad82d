package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A sheet host showing its sheet in a bottom sheet dialog; sheets subclass it for their own host. */
public class BasicSheetDialogHost extends DialogSheetHost {
    public BasicSheetDialogHost(Context context) {
        super(context, new BottomSheetDialog(context));
    }
}
