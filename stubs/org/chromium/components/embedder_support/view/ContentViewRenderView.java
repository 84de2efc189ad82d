package org.chromium.components.embedder_support.view;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ContentViewRenderView {
}
