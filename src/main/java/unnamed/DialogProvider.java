package unnamed;

import android.content.Context;

/** What a message dialog shows: title, message, its buttons, and who hears the outcome. */
public interface DialogProvider {
    ResultListener7 createResultListener();

    DialogAction createPrimaryAction(Context context);

    /** Null for a dialog with one button. */
    DialogAction createSecondaryAction(Context context);

    String getTitle(Context context);

    String getMessage(Context context);
}
