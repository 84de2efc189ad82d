/*
 * A suggestion row for URL results. When the suggestion is set, it fills the title view, using a
 * title built from the URL when the suggestion's own title is empty. Its display text removes a
 * leading www and trims slashes from the base text, and type 11 shows no display text at all.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.browser.operb.R;

import unnamed.BaseSuggestionView;
import unnamed.StringUtils;
import unnamed.UrlUtils;

public class URLSuggestionView extends BaseSuggestionView {

    public static final int DEFAULT_TYPE = 0;

    public URLSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setSuggestion(Suggestion suggestion) {
        super.setSuggestion(suggestion);

        TextView titleView = (TextView) findViewById(R.id.suggestion_title);
        String title = this.suggestion.title;
        if (TextUtils.isEmpty(title)) {
            // This calls the base display text, not the override below, so the title is built from
            // the unstripped URL.
            String url = super.getDisplayText();
            final String[] schemes = UrlUtils.SCHEMES;
            title = StringUtils.titleFromUrl(url);
        }
        titleView.setText(title);
    }

    @Override
    public final String getDisplayText() {
        // Type 11 rows show no secondary text.
        if (this.suggestion.type == 11) return "";
        return StringUtils.trimSlashes(
                StringUtils.stripWwwPrefix(super.getDisplayText()));
    }
}
