/*
 * Folder editor built on BookmarkEditFragment. It reports the EDIT_FOLDER save action, fills the
 * title field with the edited folder's title, and builds the folder to save from the entered
 * title. Saving is blocked while the title is blank or a duplicate, and a duplicate also shows an
 * error under the field.
 */
package com.opera.android.bookmarks;

import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;

import unnamed.BookmarkFolder;
import unnamed.BookmarkItem;
import unnamed.SaveAction;

public class EditFolderFragment extends com.opera.android.bookmarks.BookmarkEditFragment {
    public EditFolderFragment() {
        super(R.string.bookmarks_edit_fragment_title_edit_folder);
    }

    @Override
    public final SaveAction getSaveAction() {
        return SaveAction.EDIT_FOLDER;
    }

    @Override
    public final BookmarkItem createBookmark(String title, BookmarkItem existingBookmark) {
        if (existingBookmark == null) {
            return new SimpleBookmarkFolder(-1L, title, false);
        }
        if (this.editedBookmark.getTitle().equals(title)) {
            title = existingBookmark.getTitle();
        }
        return SimpleBookmarkFolder.fromFolder((BookmarkFolder) existingBookmark, title);
    }

    @Override
    public final boolean isInputValid() {
        CharSequence title = this.binding.titleInput.getText();
        if (title != null && !title.toString().trim().isEmpty()) {
            return !isDuplicateTitle(title);
        }
        return false;
    }

    @Override
    public final void updateSaveButton() {
        super.updateSaveButton();
        // Setting the error to null clears it once the title is no longer a duplicate.
        this.binding.titleLayout.setError(isDuplicateTitle(this.binding.titleInput.getText()) ? getString(R.string.folder_name_exists_error) : null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.titleLayout.setErrorEnabled(true);
        this.binding.titleInput.setText(this.editedBookmark.getTitle());
    }
}
