package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import org.chromium.content.browser.input.TextSuggestionHost;
import org.chromium.ui.base.WindowAndroid;

/**
 * A popup of text suggestions (spell check and the like) shown over a web page's text: what it
 * lists, and what happens when one is picked, the subclasses tell.
 */
public abstract class SuggestionPopupBase {
    public final Context context;
    /** The engine's host of the text the suggestions are for. */
    public final TextSuggestionHost host;
    public final WindowAndroid windowAndroid;
    /** The view the popup is shown over. */
    public final View anchorView;

    public SuggestionPopupBase(Context context, TextSuggestionHost host, WindowAndroid windowAndroid,
            View anchorView) {
        this.context = context;
        this.host = host;
        this.windowAndroid = windowAndroid;
        this.anchorView = anchorView;
    }

    /** How many suggestions the popup lists. */
    public abstract int getItemCount();

    /** The suggestion at the position. */
    public abstract Object getItem(int position);

    /** Applies the suggestion at the position. */
    public abstract void onSuggestionClicked(int position);

    /** The text the popup shows for the suggestion at the position. */
    public abstract SpannableString getSuggestionText(int position);
}
