package unnamed;

import com.opera.android.ui.UiRequestCoordinator.UiRequest;

/**
 * A dialog's choice listener: the row picked in a list (a report category, a capture device) and
 * the text entered in a dialog (null when none). TaggedCallback2 is one.
 */
public interface ClickAction2 {
    void onCategorySelected(int position);

    void onTextChanged(UiRequest request, String text);
}
