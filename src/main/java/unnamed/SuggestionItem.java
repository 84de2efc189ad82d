/*
 * Holds one URL suggestion with a display title and a score that serves as its weight, and matches
 * typed text against that title.
 */
package unnamed;

import com.opera.android.browser.BrowserUtils;

public final class SuggestionItem implements com.opera.android.bar.SuggestionItem {

    public final String url, title;
    public final int score;

    public SuggestionItem(String title, String url, int rank) {
        this.url = url;
        this.score = rank;
        // A title that just repeats the URL, plain or shortened, is replaced with the display form
        // of the URL, shortened in the second case.
        if (title.equals(url)) {
            this.title = BrowserUtils.getDisplayString(url);
        } else if (title.equals(UrlUtils.shorten(url))) {
            this.title = UrlUtils.shorten(BrowserUtils.getDisplayString(url));
        } else {
            this.title = title;
        }
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final float getWeight() {
        return score;
    }

    @Override
    public final boolean matchesText(String text) {
        return title.equals(text);
    }

    @Override
    public final boolean matchesPrefix(String text) {
        // Equal length is excluded, so full matches are left to matchesText.
        return title.length() != text.length() && title.startsWith(text);
    }

    @Override
    public final int getType() {
        return 0;
    }

}
