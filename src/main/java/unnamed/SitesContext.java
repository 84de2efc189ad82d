package unnamed;

import com.opera.android.BrowserActivity;

/** What a page's content asks about suggested (partner) sites: the browser activity whose suggested sites manager answers. */
public final class SitesContext {
    public final BrowserActivity activity;

    public SitesContext(BrowserActivity activity) {
        this.activity = activity;
    }
}
