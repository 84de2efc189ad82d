package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Menu titles with a description line under the label.
 */
public final class TitleFormatter {
    private TitleFormatter() {
    }

    /** The label, then on a new line the description, smaller and in the secondary text colour. */
    public static CharSequence appendDescription(Context context, CharSequence label, CharSequence description) {
        SpannableStringBuilder text = new SpannableStringBuilder(label).append('\n');
        int start = text.length();
        text.append(description);
        int end = text.length();
        text.setSpan(new RelativeSizeSpan(0.85f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = ThemeAttributes2.resolveColorWithDefault(context, android.R.attr.textColorSecondary);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
