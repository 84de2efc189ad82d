/*
 * Feeds a suggestion popup from the suggestions array, building each row's text from a prefix, the
 * suggestion and a suffix, with the prefix and suffix styled. A click passes the chosen entry back
 * with the host. suggestions must be set before the count, item or text methods run.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.browser.operb.R;

import org.chromium.content.browser.input.SuggestionInfo;
import org.chromium.content.browser.input.TextSuggestionHost;
import org.chromium.ui.base.WindowAndroid;

public final class SuggestionAdapter extends SuggestionPopupBase {
    public SuggestionInfo[] suggestions;
    public final TextAppearanceSpan prefixStyle;
    public final TextAppearanceSpan suffixStyle;

    public SuggestionAdapter(Context context, TextSuggestionHost host,
                             WindowAndroid windowAndroid, View anchorView) {
        super(context, host, windowAndroid, anchorView);

        // Two span objects with the same style are needed, because setting one span instance again
        // on the same Spannable moves it instead of adding a second range.
        prefixStyle = new TextAppearanceSpan(context,
                R.style.TextAppearance_SuggestionPrefixOrSuffix);
        suffixStyle = new TextAppearanceSpan(context,
                R.style.TextAppearance_SuggestionPrefixOrSuffix);
    }

    @Override
    public int getItemCount() {
        return suggestions.length;
    }

    @Override
    public Object getItem(int position) {
        return suggestions[position];
    }

    @Override
    public void onSuggestionClicked(int position) {
        final SuggestionInfo info = suggestions[position];
        N.MIADbBhq(host.b_3, host, info.a, info.b);
    }

    @Override
    public SpannableString getSuggestionText(int position) {
        final SuggestionInfo info = suggestions[position];
        String prefix = info.c;
        String suggestion = info.d;
        String suffix = info.e;
        String text = Iterators.from(prefix).append(suggestion).append(suffix).toString();

        SpannableString string = new SpannableString(text);
        // Prefix "un", suggestion "do" and suffix "ne" give "undone", with the prefix span over 0
        // to 2 and the suffix span over 4 to 6; the middle keeps the default look.
        string.setSpan(prefixStyle, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(suffixStyle, prefix.length() + suggestion.length(),
                prefix.length() + suggestion.length() + suffix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }
}
