/*
 * Answers NavigationHistory queries for one WebContents by passing it, with an index or offset
 * where one is needed, to native methods on N. Nothing is cached, so every call asks native code
 * afresh. hasHistory is an extra query outside the interface.
 */
package unnamed;

import J.N;

import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.NavigationHistory;

import org.chromium.content_public.browser.WebContents;

public final class WebContentsNavigationHistory implements NavigationHistory {
    public final WebContents webContents;

    public WebContentsNavigationHistory(WebContents webContents) {
        this.webContents = webContents;
    }

    @Override
    public final NavigationEntry getEntryAtIndex(int i) {
        return (NavigationEntry) N.MR8hjCiA(this.webContents, i);
    }

    @Override
    public final int getCurrentEntryIndex() {
        return N.MMzOlmu8(this.webContents);
    }

    @Override
    public final boolean canGoToOffset(int i) {
        return N.M5JRnMU2(this.webContents, i);
    }

    @Override
    public final int getEntryCount() {
        return N.M_4p2AnT(this.webContents);
    }

    public final boolean hasHistory() {
        return N.MPrFYxNo(this.webContents);
    }
}
