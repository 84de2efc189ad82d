/*
 * Edit dialog for naming a new folder. It fills the field with the first default name that
 * isDuplicateTitle accepts, refuses blank or duplicate names, and shows an error under the field
 * while the name is a duplicate.
 */
package com.opera.android.bookmarks;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.BookmarkItem;
import unnamed.SaveAction;

public class NewFolderNameDialog extends BookmarkEditFragment {

    public NewFolderNameDialog() {
        super(com.browser.operb.R.string.bookmarks_edit_fragment_title_new_folder);
    }

    @Override
    public final SaveAction getSaveAction() {
        return SaveAction.NEW_FOLDER;
    }

    @Override
    public final BookmarkItem createBookmark(String title,
            BookmarkItem parent) {
        // The folder is built with id -1 and not expanded; the parent argument is not used.
        return new SimpleBookmarkFolder(-1, title, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputLayout textInputLayout = binding.titleLayout;
        textInputLayout.setErrorEnabled(true);

        String defaultName = getResources().getString(com.browser.operb.R.string.folder_chooser_default_new_folder_name);
        // Tries the plain name, then the numbered form with 1, 2 and so on. If the plain name and
        // count 1 are taken, count 2 is used.
        for (int i = 1; isDuplicateTitle(defaultName); i++) {
            defaultName = getString(
                    com.browser.operb.R.string.folder_chooser_default_new_folder_name_count, i);
        }
        binding.titleInput.setText(defaultName);
        // Selecting all lets the first keystroke replace the proposed name.
        binding.titleInput.selectAll();

        // The default name is in place before the base class's setup runs.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final boolean isInputValid() {
        CharSequence name = binding.titleInput.getText();
        // Trimmed, so a name of only spaces counts as blank.
        return name != null && !name.toString().trim().isEmpty() && !isDuplicateTitle(name);
    }

    @Override
    public final void updateSaveButton() {
        super.updateSaveButton();

        // Only duplicates get error text; a blank name shows none.
        boolean isDuplicate = isDuplicateTitle(binding.titleInput.getText());
        TextInputLayout layout = binding.titleLayout;
        layout.setError(isDuplicate ? getString(com.browser.operb.R.string.folder_name_exists_error) : null);
    }
}
