package org.chromium.ui.resources;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class ResourceLoader {
    public interface ResourceLoaderCallback {
    }
}
