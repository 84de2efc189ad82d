package org.chromium.content.app;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ContentChildProcessServiceDelegate {
}
