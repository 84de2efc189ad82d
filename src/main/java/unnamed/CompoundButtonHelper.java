package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.vellatec.R;

/**
 * Applies the buttonTint attribute to a compound button's check mark (ThemedRadioButton).
 * skipNextApply lets the button skip the re-apply that its own setButtonDrawable causes.
 */
public final class CompoundButtonHelper {
    public final CompoundButton view;
    public ColorStateList buttonTint;
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    /** Reads buttonTint from the attributes and the default style, then applies it. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] {R.attr.buttonTint}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                buttonTint = a.getColorStateList(0);
            }
        } finally {
            a.recycle();
        }
        applyButtonTint();
    }

    /** Sets the read tint on the button, if one was given. */
    public void applyButtonTint() {
        if (buttonTint != null) {
            CompoundButtonTint.setTint(view, buttonTint);
        }
    }
}
