package org.chromium.content.browser.selection;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class SmartSelectionClient {
}
