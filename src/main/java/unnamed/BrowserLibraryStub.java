/*
 * Tab observer that adds nothing to EmptyTabObserver's behaviour.
 */
package unnamed;

import com.opera.android.browser.EmptyTabObserver;

public final class BrowserLibraryStub extends EmptyTabObserver { }
