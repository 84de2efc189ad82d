package org.chromium.content.browser;

/** Stands in for the browser engine's render widget view. */
public class RenderWidgetHostViewImpl {
}
