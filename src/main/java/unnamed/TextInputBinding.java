/*
 * Groups the views of a layout with one text input: the root frame layout, which getRoot returns,
 * and the TextInputLayout.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

public final class TextInputBinding implements ViewBinding {
    public final LayoutDirectionFrameLayout root;
    public final TextInputLayout textInput;

    public TextInputBinding(LayoutDirectionFrameLayout rootView,
            TextInputLayout textInput) {
        this.root = rootView;
        this.textInput = textInput;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
