package unnamed;

import android.content.Context;
import android.net.Uri;

import com.browser.operb.R;

/** The start page tabs' addresses and title (StartPageData.Builder). */
public final class StartPageUtils {
    private StartPageUtils() {
    }

    /**
     * The start page showing the news category tabType: the start page address with the
     * category as its "newsCategory" parameter (the parameter the feed page factory reads).
     */
    public static String urlFor(EventMessage2 info, String tabType) {
        return Uri.parse(UrlUtils.forPage("startpage")).buildUpon()
                .appendQueryParameter("newsCategory", tabType).build().toString();
    }

    /** A start page tab's title. */
    public static String titleFor(Context context) {
        return context.getString(R.string.start_page_title);
    }
}
