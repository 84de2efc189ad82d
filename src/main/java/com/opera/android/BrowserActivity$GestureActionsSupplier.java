package com.opera.android;

/** A provider of the activity's gesture actions (ComponentFactory reads it only when it builds something). */
public interface BrowserActivity$GestureActionsSupplier extends unnamed.Provider4 {
}
