package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the reading list edit page (layout reading_list_edit_layout): the title and the
 * address fields, each with its input layout.
 */
public final class ReadingListEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final View titleInput;
    public final View titleLayout;
    public final View urlInput;
    public final View urlLayout;
    public final int kind;

    public ReadingListEditBinding(LinearLayout root, View titleInput, View titleLayout, View urlInput, View urlLayout, int kind) {
        this.root = root;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
