package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Shows a sheet as a bottom sheet in a dialog of its own: the sheet sits at the bottom of a
 * CoordinatorLayout with a BottomSheetBehavior the subclass sets up (createBehavior). Hiding the
 * sheet or tapping outside it dismisses the dialog.
 */
public abstract class BottomSheetDialogHost extends DialogSheetHost {
    public BottomSheetDialogHost(int theme, Context context, boolean dimBehind) {
        super(theme, context, dimBehind);
    }

    /** Sets up the behavior of sheet, the view holding the sheet's content inside the layout. */
    public abstract BottomSheetBehavior createBehavior(ViewGroup sheet);

    @Override
    public void attach(View view) {
        Context context = dialog.getContext();
        CoordinatorLayout root = new CoordinatorLayout(context);
        root.setOnClickListener(v -> dialog.cancel());
        FrameLayout sheet = new FrameLayout(context);
        // The id material's sheet dialogs give it, by which a sheet's callback finds it (ShortcutSheet).
        sheet.setId(com.browser.operb.R.id.design_bottom_sheet);
        // Taps on the sheet stay on it rather than reaching the root.
        sheet.setClickable(true);
        sheet.addView(view);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.setBehavior(new BottomSheetBehavior<>());
        root.addView(sheet, params);
        // Shown first, so the behavior's setup finds the sheet in the dialog.
        super.attach(root);
        behavior = createBehavior(sheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
