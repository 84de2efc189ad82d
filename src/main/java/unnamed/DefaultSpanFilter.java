package unnamed;

import android.text.SpannableString;

import com.opera.android.view.SmartSelection;

/**
 * SmartSelection's default span filter (made as kind 16): a link found in selected text is kept
 * unless it directly follows an '@', where it is the host part of an e-mail address (the rule of
 * android.text.util.Linkify's URL match filter).
 */
public final class DefaultSpanFilter implements SmartSelection.SpanFilter {
    public final int kind;

    public DefaultSpanFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(SpannableString text, int index) {
        return index == 0 || text.charAt(index - 1) != '@';
    }
}
