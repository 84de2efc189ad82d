package org.chromium.content.app;

/** Stands in for the browser engine's delegate of a child process service. */
public class ContentChildProcessServiceDelegate {
}
