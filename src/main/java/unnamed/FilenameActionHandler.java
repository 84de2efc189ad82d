package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.opera.android.downloads.SaveSheet;

/**
 * Key handler of a sheet's text field (EditTextKeyHandler.callback); kind selects the sheet.
 * Kind 4: the save sheet's filename field (SaveSheet), where a back press while the name is
 * being edited ends the editing without keeping the typed name, instead of closing the sheet.
 */
public final class FilenameActionHandler implements View.OnKeyListener {
    public final Object target;
    public final int kind;
    /** The field the handler is attached to. */
    public final Object field;

    public FilenameActionHandler(Object target, int kind, Object field) {
        this.target = target;
        this.kind = kind;
        this.field = field;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (kind) {
            case 4: {
                SaveSheet sheet = (SaveSheet) target;
                if (keyCode != KeyEvent.KEYCODE_BACK || !sheet.editing) {
                    return false;
                }
                // The press is consumed on both key events; editing ends on the release.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    sheet.stopEditing(false);
                }
                return true;
            }
            default:
                return false;
        }
    }
}
