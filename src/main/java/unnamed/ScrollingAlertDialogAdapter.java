package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.opera.android.ui.DialogUiRequest;

/**
 * Shows a built alert dialog with its custom content in a scroll view, so content taller than the
 * screen scrolls between the title and the buttons. With removeContentPadding the content panels
 * lose their padding and the content reaches the dialog's edges.
 */
public final class ScrollingAlertDialogAdapter implements DialogUiRequest {
    public final AlertDialog dialog;
    public final boolean removeContentPadding;

    public ScrollingAlertDialogAdapter(AlertDialog dialog, boolean removeContentPadding) {
        this.dialog = dialog;
        this.removeContentPadding = removeContentPadding;
    }

    @Override
    public void show(FragmentActivity activity) {
        dialog.show();
        // The dialog's views exist only once it is shown.
        FrameLayout custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        if (custom != null && custom.getChildCount() == 1 && !(custom.getChildAt(0) instanceof NestedScrollView)) {
            View content = custom.getChildAt(0);
            custom.removeView(content);
            NestedScrollView scrollView = new NestedScrollView(custom.getContext());
            scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            custom.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (removeContentPadding) {
            View customPanel = dialog.findViewById(androidx.appcompat.R.id.customPanel);
            if (customPanel != null) {
                customPanel.setPadding(0, 0, 0, 0);
            }
            if (custom != null) {
                custom.setPadding(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
