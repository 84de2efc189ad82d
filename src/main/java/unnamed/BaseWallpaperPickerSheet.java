/*
 * Builds the content of the wallpaper picker sheet. It inflates the picker layout and checks in a
 * fixed order that each required child view is present. It then fills the title and message from
 * subclass hooks, hands the RecyclerView to setup, and labels and wires the primary and secondary
 * buttons. Subclasses supply only the four texts. The first missing view stops construction with a
 * NullPointerException that names that view's resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.wallpaper.WallpaperManager;

public abstract class BaseWallpaperPickerSheet extends WallpaperPicker {
    public BaseWallpaperPickerSheet(int i, WallpaperManager wallpaperManager) {
        super(i, wallpaperManager);
    }

    @Override
    public final FrameLayout createContent(Context context, SheetContext sheetContext) {
        // The layout is inflated with no parent and without attaching, so the returned FrameLayout
        // is added to a parent by the caller; its root view must be a FrameLayout or the cast
        // below fails.
        View inflate = LayoutInflater.from(context).inflate(R.layout.wallpaper_picker_sheet, null, false);
        // i tracks the id of the view being looked up, for the error message below
        int i = R.id.buttons;
        View buttonsView = ViewUtils.findChildViewById(inflate, R.id.buttons);
        if (buttonsView != null) {
            // The buttons include is bound to its own binding, which exposes the primary and
            // secondary MaterialButtons used below.
            SheetButtonsBinding buttons = SheetButtonsBinding.bind(buttonsView);
            i = com.vellatec.R.id.message;
            TextView textView = (TextView) ViewUtils.findChildViewById(inflate, com.vellatec.R.id.message);
            if (textView != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.root_view;
                    // root_view is only checked for presence; it is never kept or used.
                    if (((LinearLayout) ViewUtils.findChildViewById(inflate, R.id.root_view)) != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        TextView textView2 = (TextView) ViewUtils.findChildViewById(inflate, com.vellatec.R.id.title);
                        if (textView2 != null) {
                            textView2.setText(getTitle(context));
                            textView.setText(getMessage(context));
                            // The list is set up after both texts are set and before the buttons
                            // are wired.
                            setup(recyclerView, sheetContext);
                            MaterialButton materialButton = buttons.primary;
                            materialButton.setText(getPrimaryButtonText(context));
                            // Both listeners receive the same sheetContext, so clicks act on the
                            // sheet that asked for this content.
                            materialButton.setOnClickListener(new ActionClickListener2(sheetContext, 1));
                            MaterialButton materialButton2 = buttons.secondary;
                            materialButton2.setText(getSecondaryButtonText(context));
                            materialButton2.setOnClickListener(new SheetSecondaryClickListener(sheetContext, 2));
                            return frameLayout;
                        }
                        // The title is checked last, so when it is missing i is reset to its id
                        // before falling through to the throw.
                        i = com.vellatec.R.id.title;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view that was not found rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public abstract String getMessage(Context context);

    public abstract String getSecondaryButtonText(Context context);

    public abstract String getPrimaryButtonText(Context context);

    public abstract String getTitle(Context context);
}
