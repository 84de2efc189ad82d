/*
 * Holds direct references to the child views of one layout so callers skip repeated lookups. The
 * static bind method finds six children by ID, throws if any is absent, and builds the binding
 * through the first constructor. The second constructor fills the same fields from a different set
 * of widget types, and variant records which constructor ran.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.startpage.common.SnappingRecyclerView;

public final class BubbleMenuBinding implements ViewBinding {
    public final View bubbleContainer;
    public final View items;
    public final View menu;
    public final View title;
    /**
     * Set to 0 by the ConstraintLayout constructor and to 1 by the ViewSwitcher constructor; only
     * getRoot reads it.
     */
    public final int variant;
    public final ViewGroup root;
    public final TextView label;
    public final ViewGroup topbar;

    /**
     * The fields are typed as View, ViewGroup or TextView so they can hold the widgets from either
     * constructor.
     */
    public BubbleMenuBinding(ConstraintLayout root, FrameLayout bubbleContainer, SnappingRecyclerView items, TextView label, StylingImageButton menu, TextView title, LinearLayout topbar) {
        this.variant = 0;
        this.root = root;
        this.bubbleContainer = bubbleContainer;
        this.items = items;
        this.label = label;
        this.menu = menu;
        this.title = title;
        this.topbar = topbar;
    }

    /**
     * The parameter order differs from the first constructor: the TextInputLayout comes before the
     * second MaterialButton, yet it is stored in title and the button in menu. The edit text goes
     * into label.
     */
    public BubbleMenuBinding(ViewSwitcher root, StylingTextView bubbleContainer, MaterialButton items, OperaTextInputEditText label, TextInputLayout title, MaterialButton menu, ViewSwitcher topbar) {
        this.variant = 1;
        this.root = root;
        this.bubbleContainer = bubbleContainer;
        this.items = items;
        this.label = label;
        this.menu = menu;
        this.title = title;
        this.topbar = topbar;
    }

    /**
     * Each lookup first sets id, so a failure reports the first view not found. For example, if
     * bubble_container and items exist but label does not, id is still R.id.label when the
     * exception is thrown. The cast of view to ConstraintLayout fails with ClassCastException for
     * any other root type.
     */
    public static BubbleMenuBinding bind(View view) {
        int id = R.id.bubble_container;
        FrameLayout bubbleContainer = (FrameLayout)ViewFinder.findChildView(view, R.id.bubble_container);
        if (bubbleContainer != null) {
            id = R.id.items;
            SnappingRecyclerView items = (SnappingRecyclerView)ViewFinder.findChildView(view, R.id.items);
            if (items != null) {
                id = R.id.label;
                TextView label = (TextView)ViewFinder.findChildView(view, R.id.label);
                if (label != null) {
                    id = R.id.menu;
                    StylingImageButton menu = (StylingImageButton)ViewFinder.findChildView(view, R.id.menu);
                    if (menu != null) {
                        // The title ID comes from a different resource class than the other five
                        // IDs.
                        id = com.vellatec.R.id.title;
                        TextView title = (TextView)ViewFinder.findChildView(view, com.vellatec.R.id.title);
                        if (title != null) {
                            id = R.id.topbar;
                            LinearLayout topbar = (LinearLayout)ViewFinder.findChildView(view, R.id.topbar);
                            if (topbar != null) {
                                return new BubbleMenuBinding((ConstraintLayout)view, bubbleContainer, items, label, menu, title, topbar);
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; later views are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Both branches return the same field, so the variant does not change the result.
        switch(this.variant) {
        case 1:
            return this.root;
        default:
            return this.root;
        }
    }
}
