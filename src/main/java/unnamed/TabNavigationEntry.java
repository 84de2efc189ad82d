package unnamed;

import com.opera.android.browser.NavigationEntry;

/**
 * Navigation entry backed by a RetryableError: the title and byte fields are null, and getUrl and
 * getOriginalUrl both return its url.
 */
public final class TabNavigationEntry implements NavigationEntry {

    public final int id;
    public final RetryableError entry;

    public TabNavigationEntry(int id, RetryableError entry) {
        this.id = id;
        this.entry = entry;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getUrl() {
        return this.entry.url;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public byte[] getPageState() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isUserInitiated() {
        return entry.resourceType == 2;
    }

    @Override
    public byte[] getPostData() {
        return null;
    }

    @Override
    public String getOriginalUrl() {
        return entry.url;
    }
}
