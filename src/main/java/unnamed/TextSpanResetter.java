/*
 * Clears any explicit text size from a subtitle cue builder by setting both size fields to unset
 * markers and stripping size spans from its text.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class TextSpanResetter {
    // Drops any explicit text size so the cue falls back to the default size.
    public static void reset(SubtitleCue.Builder builder) {
        builder.textSize = -3.4028235E38f;
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = builder.text;
        // Unspanned text has no spans and is left as it is; spanned but immutable text is first
        // copied into a SpannableString so spans can be removed.
        if (charSequence instanceof Spanned) {
            if (!(charSequence instanceof Spannable)) {
                builder.text = SpannableString.valueOf(charSequence);
            }
            Spannable spannable = (Spannable) builder.text;
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                // Only absolute and relative size spans are removed; all other spans are kept.
                if (obj instanceof AbsoluteSizeSpan || obj instanceof RelativeSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }
}
