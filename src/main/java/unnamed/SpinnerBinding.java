/*
 * View binding holding a root group, a view and a text view, where kind chooses which layout class
 * getRoot expects the root to be. bind builds the kind 1 variant from a TextInputLayout whose
 * spinner_text child is an AutoCompleteTextView, using the layout as both root and view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

public final class SpinnerBinding implements ViewBinding {
  public final int kind;

    public final ViewGroup rootGroup;

    public final View view;

    public final TextView textView;

    public SpinnerBinding(final ViewGroup rootGroup, final View view, final TextView textView, final int kind) {
        this.kind = kind;
        this.rootGroup = rootGroup;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        final int kind = this.kind;
        final ViewGroup viewGroup = this.rootGroup;
        // Each cast checks that the stored group has the class its kind expects; a mismatch throws
        // ClassCastException. Kinds other than 0, 1 and 2 expect a LayoutDirectionLinearLayout.
        switch (kind) {
            default: {
                return (LayoutDirectionLinearLayout)viewGroup;
            }
            case 2: {
                return (LinearLayout) viewGroup;
            }
            case 1: {
                return (TextInputLayout) viewGroup;
            }
            case 0: {
                return (FrameLayout) viewGroup;
            }
        }
    }

    public static SpinnerBinding bind(final View view) {
        // The given view must itself be the TextInputLayout, or the cast throws
        // ClassCastException.
        final TextInputLayout textView2 = (TextInputLayout)view;
        final AutoCompleteTextView textView = (AutoCompleteTextView)ViewFinder.findChildViewById(view, R.id.spinner_text);
        // A missing child fails with its resource name in the message rather than with a bare null
        // later.
        if (textView == null) {
            final String resourceName = view.getResources().getResourceName(R.id.spinner_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SpinnerBinding(textView2, textView2, (TextView)textView, 1);
    }
}
