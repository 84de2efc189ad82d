package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.vpn.VpnController;

/**
 * Wraps the Tab given at construction and hands that same Tab back from each getBrowser call.
 */
public final class BrowserProvider implements BrowserHandle
{
    public final Tab browser;

    public BrowserProvider( Tab browser, VpnController supplier )
    {
        this.browser = browser;
    }

    @Override
    public final Tab getBrowser()
    {
        return browser;
    }
}
