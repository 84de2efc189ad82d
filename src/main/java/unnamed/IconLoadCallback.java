package unnamed;

import android.text.TextUtils;

import com.opera.android.PageLoadingIcon;

/**
 * Kind 6: a page's favicon failed to load. The generic icon is shown instead, unless the icon has
 * moved on to another page meanwhile.
 */
public final class IconLoadCallback implements Runnable {
    public final PageLoadingIcon icon;
    public final int kind;
    public final String pageUrl;

    public IconLoadCallback(PageLoadingIcon icon, int kind, String pageUrl) {
        this.icon = icon;
        this.kind = kind;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void run() {
        if (TextUtils.equals(icon.pageUrl, pageUrl)) {
            icon.showFallbackIcon(pageUrl);
        }
    }
}
