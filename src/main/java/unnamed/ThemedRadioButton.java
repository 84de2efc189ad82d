/*
 * Radio button that hands tint and text work to helpers. A CompoundButtonHelper applies the button
 * tint, a BackgroundTintHelper handles the background tint, a TextAppearanceHelper2 handles text
 * attributes and compound drawable tint, and a lazily created emoji helper covers caps and input
 * filters. The constructor wraps the context, checks the theme and lets each helper read the same
 * attributes and default style. The overridden setters call the super method first and then
 * reapply the matching tint.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.vellatec.R;

/**
 * A RadioButton that applies button tint, background tint, text and emoji helpers.
 */
public class ThemedRadioButton extends RadioButton {
    public final CompoundButtonHelper backgroundHelper;
    public final BackgroundTintHelper compoundButtonHelper;
    public final TextAppearanceHelper2 textHelper;
    public EmojiFilterHelper emojiHelper;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        // The same default style attribute is passed to every helper below, so all of them resolve
        // the same theme values.
        super(checkedContext(context), attrs, R.attr.radioButtonStyle);
        ViewHelper.verifyTheme(getContext(), this);

        backgroundHelper = new CompoundButtonHelper(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        compoundButtonHelper = new BackgroundTintHelper(this);
        compoundButtonHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        textHelper = new TextAppearanceHelper2(this);
        textHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        // Goes through the lazy getter because setAllCaps or setFilters may already have created
        // the helper.
        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // Runs the context check before the super constructor and passes on the wrapped context.
    private static Context checkedContext(Context context) {
        return androidx.appcompat.widget.TintContextWrapper.wrap(context);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // The helper fields are still null while the RadioButton super constructor runs, because
        // Java assigns fields only after super returns, and that constructor can call these
        // overrides.
        if (compoundButtonHelper != null) {
            compoundButtonHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public final void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);

        if (compoundButtonHelper != null) {
            compoundButtonHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public final void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);

        if (compoundButtonHelper != null) {
            compoundButtonHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public final void setButtonDrawable(int resid) {
        // Resolves the resource through DrawableUtils2 and then uses the Drawable overload, so the
        // tint logic lives in one place.
        setButtonDrawable(DrawableUtils2.getDrawable(getContext(), resid));
    }

    @Override
    public final void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);

        if (backgroundHelper != null) {
            // The flag is set before applyButtonTint, so any setButtonDrawable call made during it
            // only clears the flag and does not apply the tint a second time.
            if (backgroundHelper.skipNextApply) {
                backgroundHelper.skipNextApply = false;
            } else {
                backgroundHelper.skipNextApply = true;
                backgroundHelper.applyButtonTint();
            }
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);

        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);

        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setFilters(InputFilter[] filters) {
        // The given filters pass through the emoji helper before they are installed.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    private EmojiFilterHelper getEmojiTextViewHelper() {
        // Created on first use rather than in a field initializer, because the super constructor
        // can reach setAllCaps or setFilters before field initializers run.
        if (emojiHelper == null) {
            emojiHelper = new EmojiFilterHelper(this);
        }
        return emojiHelper;
    }
}
