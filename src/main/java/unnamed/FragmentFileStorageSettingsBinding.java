package unnamed;

import android.widget.LinearLayout;

import com.opera.android.settings.StatusButton;

/** The views of the file storage settings page: where downloads and offline pages go. */
public final class FragmentFileStorageSettingsBinding {
    public final LinearLayout root;
    public final StatusButton downloadsFolder;
    public final StatusButton offlinePagesFolder;

    public FragmentFileStorageSettingsBinding(LinearLayout root, StatusButton downloadsFolder, StatusButton offlinePagesFolder) {
        this.root = root;
        this.downloadsFolder = downloadsFolder;
        this.offlinePagesFolder = offlinePagesFolder;
    }
}
