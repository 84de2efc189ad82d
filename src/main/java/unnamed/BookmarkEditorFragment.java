package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.bookmarks.SimpleBookmarkItem;

/**
 * BookmarkEditFragment that edits a saved bookmark: its title and its URL, both prefilled from the
 * bookmark.
 */
public class BookmarkEditorFragment extends BookmarkEditFragment {
    public BookmarkEditorFragment() {
        super(com.browser.operb.R.string.bookmarks_edit_fragment_title_edit_item);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.urlLayout.setVisibility(View.VISIBLE);
        // A bookmark removed meanwhile leaves the fields empty.
        if (editedBookmark instanceof UrlProvider2) {
            UrlProvider2 bookmark = (UrlProvider2) editedBookmark;
            binding.titleInput.setText(editedBookmark.getTitle());
            binding.urlInput.setText((String) bookmark.getUrl().mUrl);
        }
    }

    @Override
    public final boolean isInputValid() {
        // As when adding, only the URL must be given.
        return !TextUtils.isEmpty(this.binding.urlInput.getText().toString());
    }

    @Override
    public final SaveAction getSaveAction() {
        return SaveAction.SAVE;
    }

    @Override
    public final BookmarkItem createBookmark(String title, BookmarkItem existingBookmark) {
        // The edited bookmark keeps its id; the URL is the edited field's.
        long id = existingBookmark != null ? existingBookmark.getId() : -1L;
        return SimpleBookmarkItem.create(id, title, this.binding.urlInput.getText().toString());
    }
}
