package org.chromium.components.paintpreview.player;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class PlayerCompositorDelegateImpl {
}
