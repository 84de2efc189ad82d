package org.chromium.gfx.mojom;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class Rect {
}
