package unnamed;

import android.widget.EditText;

import com.opera.android.webapps.AddToHomescreenDataFetcher;

/**
 * Puts the page's title into the shortcut dialog's title field once it is known, and lets the
 * user edit it from then on.
 */
public final class TitleObserver implements AddToHomescreenDataFetcher.Observer {
    public final EditText editText;

    public TitleObserver(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onTitleAvailable(String title) {
        editText.setText(title);
        editText.setEnabled(true);
        // The cursor goes to the end, so typing adds to the title.
        editText.setSelection(editText.getText().length());
    }
}
