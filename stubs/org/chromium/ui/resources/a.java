package org.chromium.ui.resources;

/** Stands in for the browser engine's resource manager, under the shortened name the code uses. */
public class a {
    /** Receives loaded resources. */
    public interface a_2 extends ResourceLoader.ResourceLoaderCallback {
    }
}
