package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.RecyclerViewForScreenshot;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of the save-as-PDF layout with a sidebar (tablets): the print options beside the
 * preview, the cancel and save buttons.
 */
public final class SaveAsPdfSidebarBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButton cancelButton;
    public final InputLayoutBinding margins;
    public final InputLayoutBinding orientation;
    public final StylingTextView pageCountText;
    public final InputLayoutBinding pages;
    public final TextInputLayout pagesRangesInput;
    public final InputLayoutBinding paperSize;
    public final RecyclerViewForScreenshot previewPages;
    public final ProgressBar previewProgress;
    public final LinearLayout previewProgressOrError;
    public final StylingTextView previewStatus;
    public final ViewSwitcher previewSwitcher;
    public final MaterialButton saveAsPdfButton;
    public final LinearLayout sheetContent;

    public SaveAsPdfSidebarBinding(CoordinatorLayout root, MaterialButton cancelButton, InputLayoutBinding margins, InputLayoutBinding orientation, StylingTextView pageCountText, InputLayoutBinding pages, TextInputLayout pagesRangesInput, InputLayoutBinding paperSize, RecyclerViewForScreenshot previewPages, ProgressBar previewProgress, LinearLayout previewProgressOrError, StylingTextView previewStatus, ViewSwitcher previewSwitcher, MaterialButton saveAsPdfButton, LinearLayout sheetContent) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.margins = margins;
        this.orientation = orientation;
        this.pageCountText = pageCountText;
        this.pages = pages;
        this.pagesRangesInput = pagesRangesInput;
        this.paperSize = paperSize;
        this.previewPages = previewPages;
        this.previewProgress = previewProgress;
        this.previewProgressOrError = previewProgressOrError;
        this.previewStatus = previewStatus;
        this.previewSwitcher = previewSwitcher;
        this.saveAsPdfButton = saveAsPdfButton;
        this.sheetContent = sheetContent;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
