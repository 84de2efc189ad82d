package unnamed;

import android.content.Intent;
import android.view.View;

import com.opera.android.downloads.SaveSheet;

/** The save sheet's "remove old files" option: opens the system's storage settings. */
public final class StorageSettingsClickListener implements View.OnClickListener {
    public final SaveSheet sheet;
    public final Intent storageSettings;

    public StorageSettingsClickListener(SaveSheet sheet, Intent storageSettings) {
        this.sheet = sheet;
        this.storageSettings = storageSettings;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(storageSettings);
    }
}
