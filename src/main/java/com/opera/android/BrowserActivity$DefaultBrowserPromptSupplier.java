package com.opera.android;

/** A provider of the activity's default browser prompt (ComponentFactory reads it only when it builds something). */
public interface BrowserActivity$DefaultBrowserPromptSupplier extends unnamed.Provider4 {
}
