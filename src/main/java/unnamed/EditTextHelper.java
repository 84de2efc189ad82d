package unnamed;

import android.content.Context;
import android.text.Editable;

/** Works on the text of a WatchedEditText after each non-empty edit (made lazily for the view's context). */
public final class EditTextHelper {
    public final Context context;

    public EditTextHelper(Context context) {
        this.context = context;
    }

    /** Called with the edited text after each non-empty change. */
    public void process(Editable editable) {
    }
}
