/*
 * Holds the views of a list row: a check icon and a title, both found under a root view. bind
 * looks up both children by ID and throws a NullPointerException that names the first missing
 * resource; it always creates bindings with kind 2. getRoot returns the stored root after casting
 * it to the type that kind selects.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.custom_views.StylingImageView;

public final class ItemBinding implements ViewBinding {

    public final ImageView checkIcon;
    public final TextView title;
    public final View root;

    public ItemBinding(View root, ImageView checkIcon, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.checkIcon = checkIcon;
        this.title = title;
    }

    public static ItemBinding bind(View view) {
        // i tracks which ID is being looked up, so the exception names the view that was really
        // missing: check if the icon is absent, or title if only the text is absent.
        int i = R.id.check;
        StylingImageView stylingImageView = (StylingImageView) ViewFinder.findChildViewById(view, R.id.check);
        if (stylingImageView != null) {
            i = com.vellatec.R.id.title;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title);
            if (textView != null) {
                return new ItemBinding((LinearLayout) view, stylingImageView, textView, 2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int kind = this.kind;
        View root = this.root;
        switch (kind) {
            case 0:
                root = (LayoutDirectionToolbar) root;
                break;
            case 1:
                return (LayoutDirectionLinearLayout) root;
            case 2:
                return (LinearLayout) root;
            default:
                break;
        }
        return root;
    }

    public final int kind;
}
