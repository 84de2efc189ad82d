/*
 * Fills the bookmark form from the parcelable passed under the "bookmark" argument, then shows and
 * pre-fills the URL field. Input counts as valid only while the URL text is not empty, and saving
 * builds a new simple bookmark from the entered title and URL.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.bookmarks.SimpleBookmarkItem;

/**
 * BookmarkEditFragment used to add new bookmark.
 */
public class AddBookmarkFragment extends BookmarkEditFragment {
    public AddBookmarkFragment() {
        super(com.browser.operb.R.string.bookmarks_edit_fragment_title_new_item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold a UrlProvider2 under "bookmark". Without them requireArguments
        // throws, and a missing entry fails on getTitle.
        UrlProvider2 bookmark = (UrlProvider2) requireArguments().getParcelable("bookmark");
        binding.titleInput.setText(bookmark.getTitle());

        TextInputLayout mUrl = binding.urlLayout;
        // The URL field is made visible so the user can edit the address before saving.
        mUrl.setVisibility(View.VISIBLE);
        binding.urlInput.setText((String) bookmark.getUrl().mUrl);
    }

    @Override
    public final boolean isInputValid() {
        return !TextUtils.isEmpty(this.binding.urlInput.getText().toString());
    }

    @Override
    public final SaveAction getSaveAction() {
        return SaveAction.SAVE;
    }

    @Override
    public final BookmarkItem createBookmark(String title, BookmarkItem oldItem) {
        // oldItem is ignored. The new item always gets id -1L, the given title and the URL as
        // typed at save time.
        return SimpleBookmarkItem.create(-1L, title, this.binding.urlInput.getText().toString());
    }
}
