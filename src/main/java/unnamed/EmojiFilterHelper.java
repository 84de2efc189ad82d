package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji support of a text view (ThemedRadioButton): the emoji library's helper, enabled unless the
 * view's attributes turn emojiCompatEnabled off.
 */
public final class EmojiFilterHelper {
    public final TextView view;
    public final EmojiTextViewHelper helper;

    public EmojiFilterHelper(TextView view) {
        this.view = view;
        this.helper = new EmojiTextViewHelper(view, false);
    }

    /** Reads emojiCompatEnabled (default true) from the view's attributes and style. */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled = true;
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            a.recycle();
        }
        helper.setEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        return helper.getFilters(filters);
    }
}
