package org.chromium.content.browser.webcontents;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class WebContentsImpl implements org.chromium.content_public.browser.WebContents {
    public interface UserDataFactory {
    }
    public interface c {
    }
}
