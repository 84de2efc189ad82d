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
        // Clears the end icon's click listener, drawable and description, in that order. Nothing
        // else on the layout changes.
        TextInputLayout inputLayout = this.textInputLayout;
        inputLayout.setEndIconOnClickListener(null);
        inputLayout.setEndIconDrawable((android.graphics.drawable.Drawable) null);
        inputLayout.setEndIconContentDescription((CharSequence) null);
    }
}
