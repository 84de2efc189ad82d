package org.chromium.content.browser;

/** Stands in for the browser engine's view of a page's render widget. */
public class RenderWidgetHostViewImpl {
    /** The native view's handle, 0 once destroyed. */
    public long a;
    /** Where the native view was destroyed, or null. */
    public Throwable b;

    public RenderWidgetHostViewImpl(long nativeView) {
        this.a = nativeView;
    }
}
