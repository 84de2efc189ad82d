package org.chromium.ui.base;

/** Stands in for the browser engine's tracker of intents sent for a result, under the shortened name the code uses. */
public interface c {
}
