package unnamed;

import android.view.View;
import android.widget.EditText;

import com.opera.android.favorites.FavoriteFolderFragment;

/** When the folder's name field loses focus, the typed name becomes the folder's title. */
public final class FolderNameFocusListener implements View.OnFocusChangeListener {
    public final FavoriteFolderFragment fragment;
    public final EditText nameView;

    public FolderNameFocusListener(FavoriteFolderFragment fragment, EditText nameView) {
        this.fragment = fragment;
        this.nameView = nameView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && fragment.folder != null) {
            fragment.folder.setTitle(nameView.getText().toString());
        }
    }
}
