package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.RecyclerViewForScreenshot;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/**
 * The views of the save-as-PDF layout with a bottom sheet (phones): the sheet with its
 * expand control, the print options, the preview and the save button.
 */
public final class SaveAsPdfBottomSheetBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout bottomSheet;
    public final FrameLayout expandContract;
    public final StylingImageView expandContractIcon;
    public final InputLayoutBinding margins;
    public final InputLayoutBinding orientation;
    public final InputLayoutBinding pages;
    public final TextInputLayout pagesRangesInput;
    public final InputLayoutBinding paperSize;
    public final InterceptableFrameLayout previewOverlay;
    public final RecyclerViewForScreenshot previewPages;
    public final ProgressBar previewProgress;
    public final LinearLayout previewProgressOrError;
    public final StylingTextView previewStatus;
    public final ViewSwitcher previewSwitcher;
    public final FloatingActionButton saveAsPdfButton;
    public final LinearLayout sheetContent;

    public SaveAsPdfBottomSheetBinding(CoordinatorLayout root, LinearLayout bottomSheet, FrameLayout expandContract, StylingImageView expandContractIcon, InputLayoutBinding margins, InputLayoutBinding orientation, InputLayoutBinding pages, TextInputLayout pagesRangesInput, InputLayoutBinding paperSize, InterceptableFrameLayout previewOverlay, RecyclerViewForScreenshot previewPages, ProgressBar previewProgress, LinearLayout previewProgressOrError, StylingTextView previewStatus, ViewSwitcher previewSwitcher, FloatingActionButton saveAsPdfButton, LinearLayout sheetContent) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.expandContract = expandContract;
        this.expandContractIcon = expandContractIcon;
        this.margins = margins;
        this.orientation = orientation;
        this.pages = pages;
        this.pagesRangesInput = pagesRangesInput;
        this.paperSize = paperSize;
        this.previewOverlay = previewOverlay;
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
