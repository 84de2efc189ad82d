package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputClearer extends TextInputHelper
{
    public TextInputClearer(TextInputLayout layout)
    {
        super(layout, 0);
    }

    @Override
    public final void clearInput()
    {
        // Passes null to t, r and p, in that order. Nothing else on the layout changes.
        TextInputLayout inputLayout = this.textInputLayout;
        inputLayout.t(null);
        inputLayout.r(null);
        inputLayout.p(null);
    }
}
