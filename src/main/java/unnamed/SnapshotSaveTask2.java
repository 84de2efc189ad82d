package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.downloads.SaveSheet;

/**
 * The save sheet of a snapshot dialog's picture (DispatchingClickListener kind 15, the dialog's
 * save button): the PNG is saved under a name made of the page's host and the time. Once it is
 * saved, closing the dialog no longer asks to discard it.
 */
public final class SnapshotSaveTask2 extends SaveSheet.SheetHostFactory {
    public final SnapshotDialog dialog;
    public final String name;

    public SnapshotSaveTask2(SnapshotDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost sheetHost, Tab requestingTab) {
        return new ImageSaveDownload(sheetHost, dialog.activity, dialog.appSettings, dialog.sourceUri, name, dialog.imageUri,
                () -> dialog.position++);
    }
}
