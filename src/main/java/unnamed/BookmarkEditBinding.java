package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

/** The views of bookmark_edit_layout: a bookmark's title and address fields and its folder row. */
public final class BookmarkEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputLayout urlLayout;
    public final StylingImageView iconView;
    public final StylingTextView titleView;
    public final LayoutDirectionRelativeLayout folderLayout;
    public final OperaTextInputEditText titleInput;
    public final TextInputLayout titleLayout;
    public final OperaTextInputEditText urlInput;

    public BookmarkEditBinding(LinearLayout root, TextInputLayout urlLayout, StylingImageView iconView,
            StylingTextView titleView, LayoutDirectionRelativeLayout folderLayout, OperaTextInputEditText titleInput,
            TextInputLayout titleLayout, OperaTextInputEditText urlInput) {
        this.root = root;
        this.urlLayout = urlLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.folderLayout = folderLayout;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.urlInput = urlInput;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
