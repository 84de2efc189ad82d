/*
 * View binding for a spinner-style text field: bind wraps a TextInputLayout root and its
 * spinner_text AutoCompleteTextView. rootType decides what getRoot returns: the stored root for
 * type 1, otherwise the LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerBinding2 implements ViewBinding {
    public final LinearLayout layout;
    public final Object root;
    public final View view;
    public final int rootType;

    /**
     * This general constructor stores any root object. getRoot casts it only when rootType is 1.
     */
    public SpinnerBinding2(LinearLayout linearLayout, View childView, Object obj, int i) {
        this.rootType = i;
        this.layout = linearLayout;
        this.view = childView;
        this.root = obj;
    }

    public static SpinnerBinding2 bind(View rootView) {
        // The root view must itself be a TextInputLayout, or this cast throws ClassCastException.
        TextInputLayout textInputLayout = (TextInputLayout) rootView;
        int i = R.id.spinner_text;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewFinder.findChildViewById(rootView, R.id.spinner_text);
        // A layout without spinner_text fails at once with a NullPointerException that names the
        // missing ID's resource.
        if (autoCompleteTextView == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Root and layout both get the same TextInputLayout, and rootType becomes 1.
        return new SpinnerBinding2(textInputLayout, textInputLayout, autoCompleteTextView);
    }

    @Override
    public final View getRoot() {
        switch (this.rootType) {
            case 1:
                return (TextInputLayout) this.root;
            default:
                return this.layout;
        }
    }

    public SpinnerBinding2(TextInputLayout textInputLayout, TextInputLayout layoutView, AutoCompleteTextView autoCompleteTextView) {
        this.rootType = 1;
        this.root = textInputLayout;
        this.layout = layoutView;
        this.view = autoCompleteTextView;
    }
}
