package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a sheet in a popup instead of a bottom sheet (ShortcutSheet on ARC devices): dropped down
 * from the anchor's view, else from the fallback's, else centred in the activity's window.
 */
public final class PopupSheetHost extends SheetOwner {
    public final PopupAnchor fallback;
    public final PopupAnchor anchor;
    public PopupWindow popup;

    public PopupSheetHost(Context context, PopupAnchor fallback, PopupAnchor anchor) {
        super(context);
        this.fallback = fallback;
        this.anchor = anchor;
    }

    @Override
    public void attach(View view) {
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popup = window;
        window.setOnDismissListener(this::onDismissed);
        this.dismisser = new DialogInterface() {
            @Override
            public void cancel() {
                window.dismiss();
            }

            @Override
            public void dismiss() {
                window.dismiss();
            }
        };
        View anchorView = anchor.view != null ? anchor.view : fallback.view;
        if (anchorView != null) {
            window.showAsDropDown(anchorView);
            return;
        }
        Activity activity = ViewUtils.findActivity(context);
        if (activity != null) {
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
