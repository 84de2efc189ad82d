/*
 * Binds a quick-jump layout that holds back and forward icon-and-text pairs to typed fields. bind
 * looks up five required children by id in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names its resource. The horizontal_center view is required
 * but not kept. The root view must be a RelativeLayout, since it is cast once all children are
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.operb.R;

public final class MediaQuickJumpBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView backIcon;
    public final TextView backText;
    public final ImageView forwardIcon;
    public final TextView forwardText;

    public MediaQuickJumpBinding(RelativeLayout root, ImageView backIcon, TextView backText,
            ImageView forwardIcon, TextView forwardText) {
        this.root = root;
        this.backIcon = backIcon;
        this.backText = backText;
        this.forwardIcon = forwardIcon;
        this.forwardText = forwardText;
    }

    public static MediaQuickJumpBinding bind(View rootView) {
        // Holds the id of the first missing view, so the message names exactly one resource even
        // when several are absent.
        int i;
        // Checked first: a layout without horizontal_center fails here before any other lookup.
        if (ViewFinder.findChildViewById(rootView, R.id.horizontal_center) != null) {
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.media_quick_jump_back_icon);
            if (imageView != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.media_quick_jump_back_text);
                if (textView != null) {
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.media_quick_jump_forward_icon);
                    if (imageView2 != null) {
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.media_quick_jump_forward_text);
                        if (textView2 != null) {
                            // Reached only when all five lookups succeed; a root that is not a
                            // RelativeLayout throws ClassCastException here.
                            return new MediaQuickJumpBinding((RelativeLayout) rootView, imageView,
                                    textView, imageView2, textView2);
                        }
                        i = R.id.media_quick_jump_forward_text;
                    } else {
                        i = R.id.media_quick_jump_forward_icon;
                    }
                } else {
                    i = R.id.media_quick_jump_back_text;
                }
            } else {
                i = R.id.media_quick_jump_back_icon;
            }
            // getResourceName turns the id into its full resource name for the message.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(
                            i)));
        }
        i = R.id.horizontal_center;
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(
                        i)));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
