package unnamed;

import android.view.View;

import com.opera.android.favorites.FavoriteFolderFragment;

/** A tap on the folder screen's background, outside the folder, saves the folder and closes it. */
public final class FolderRootClickListener implements View.OnClickListener {
    public final FavoriteFolderFragment fragment;

    public FolderRootClickListener(FavoriteFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.saveAndClose();
    }
}
