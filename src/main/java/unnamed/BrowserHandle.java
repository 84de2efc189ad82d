package unnamed;

import com.opera.android.browser.Tab;

/** Gives access to the tab it stands for. */
public interface BrowserHandle {
    Tab getBrowser();
}
