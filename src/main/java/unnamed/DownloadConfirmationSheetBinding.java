package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.SaveSheet.FilenameEditText;
import com.opera.android.widget.SideActionsLayout;

/** The views of the download confirmation (save) sheet. */
public final class DownloadConfirmationSheetBinding {
    public final FrameLayout root;
    public final FilenameEditText downloadFilename;
    public final SideActionsLayout downloadHeader;
    public final StylingImageView downloadIcon;
    public final LayoutDirectionLinearLayout downloadLocationButton;
    public final StylingTextView filenameLengthIndicator;
    public final LinearLayout optionsLayout;
    public final MaterialButton renameDoneButton;
    public final FrameLayout sheetContainer;

    public DownloadConfirmationSheetBinding(FrameLayout root, FilenameEditText downloadFilename,
            SideActionsLayout downloadHeader, StylingImageView downloadIcon,
            LayoutDirectionLinearLayout downloadLocationButton, StylingTextView filenameLengthIndicator,
            LinearLayout optionsLayout, MaterialButton renameDoneButton, FrameLayout sheetContainer) {
        this.root = root;
        this.downloadFilename = downloadFilename;
        this.downloadHeader = downloadHeader;
        this.downloadIcon = downloadIcon;
        this.downloadLocationButton = downloadLocationButton;
        this.filenameLengthIndicator = filenameLengthIndicator;
        this.optionsLayout = optionsLayout;
        this.renameDoneButton = renameDoneButton;
        this.sheetContainer = sheetContainer;
    }
}
