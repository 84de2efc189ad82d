package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

import unnamed.SdkConstants;
import unnamed.UrlPredicate;

/**
 * What the engine asks of the browser for one page's contents: closing them when the page closes
 * its window, and bringing them to the front when the page asks for focus.
 */
public final class OperaWebContentsDelegate {
    public final ChromiumContent content;
    public final UrlPredicate pageInteractionListener;
    public final SdkConstants sdkConstants;

    public OperaWebContentsDelegate(ChromiumContent content, UrlPredicate pageInteractionListener, SdkConstants sdkConstants) {
        this.content = content;
        this.pageInteractionListener = pageInteractionListener;
        this.sdkConstants = sdkConstants;
    }

    /** The page closed its window: its tab closes. */
    @CalledByNative
    public final void closeContents() {
        ChromiumContent.Container container = content.container;
        if (container != null) {
            container.close();
        }
    }

    /** The page asked for focus: its tab becomes the active one. */
    @CalledByNative
    public final void activateContents() {
        ChromiumContent.Container container = content.container;
        if (container != null) {
            container.focus();
        }
    }
}
