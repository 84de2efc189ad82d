package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * What a text input layout's end icon does (TextInputClearer: none, so the icon is cleared). The
 * mode is the layout's end icon mode the helper stands for.
 */
public abstract class TextInputHelper {
    public final TextInputLayout textInputLayout;
    public final int endIconMode;

    public TextInputHelper(TextInputLayout textInputLayout, int endIconMode) {
        this.textInputLayout = textInputLayout;
        this.endIconMode = endIconMode;
    }

    /** Sets the layout's end icon up for this mode. */
    public abstract void clearInput();
}
