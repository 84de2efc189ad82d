package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** The search field's IME action: runs the search as a submitted (non-typing) one, which hides the keyboard. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SettingsSearchFragment fragment;

    public SearchEditorActionListener(SettingsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.performSearch(false);
        return true;
    }
}
