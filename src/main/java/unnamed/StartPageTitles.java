package unnamed;

import android.content.Context;

import com.browser.operb.R;

/** The start page's title, as the tab strip and the history show it. */
public final class StartPageTitles {
    private StartPageTitles() {
    }

    public static CharSequence getTitle(Context context) {
        return context.getString(R.string.start_page_title);
    }
}
