package unnamed;

import android.net.Uri;

import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The save sheet's confirmed save: the download goes to the chosen folder under the chosen name,
 * then the sheet closes. wasEditing tells whether the name was being edited when the user saved.
 */
public final class SaveOperation implements Runnable {
    public final SaveSheet sheet;
    public final Uri destination;
    public final String fileName;
    public final boolean wasEditing;

    public SaveOperation(SaveSheet sheet, Uri destination, String fileName, boolean wasEditing) {
        this.sheet = sheet;
        this.destination = destination;
        this.fileName = fileName;
        this.wasEditing = wasEditing;
    }

    @Override
    public final void run() {
        sheet.onSaveAs(destination, fileName);
        sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
