package com.opera.android.browser.chromium;

import com.opera.android.bar.TopToolbarContainer;

import org.chromium.components.embedder_support.view.ContentViewRenderView;

/**
 * Lets the top toolbar be drawn as a layer of the page's compositor: the render view the pages are
 * drawn in, whether the toolbar's layer was added to it yet and whether the controls are shown.
 */
public final class ChromiumControlsHost implements TopToolbarContainer.ControlsHost {
    public final ContentViewRenderView renderView;
    public boolean layerAttached;
    /** Whether native was last told to show the controls (TopToolbarContainer tells it on changes only). */
    public boolean controlsVisible;
    /** The page container whose viewport insets place the controls layer. */
    public final ChromiumContainerView containerView;
    /** How far the page content sits below the controls, in pixels. */
    public int contentOffset;

    public ChromiumControlsHost(ContentViewRenderView renderView, ChromiumContainerView containerView) {
        this.renderView = renderView;
        this.containerView = containerView;
    }
}
