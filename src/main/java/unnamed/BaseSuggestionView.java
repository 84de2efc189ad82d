package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.suggestion.SingleSuggestionView;

/** A suggestion row that shows its suggestion's URL (URLSuggestionView trims it for display). */
public class BaseSuggestionView extends SingleSuggestionView {
    public BaseSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The suggestion's URL, as the row shows it. */
    public String getDisplayText() {
        return this.suggestion.resolveUrl();
    }

    /** The URL text the row's second line shows (the adapter bolds the part the query matches). */
    public final String getUrlText() {
        return getDisplayText();
    }
}
