package org.chromium.mojo.system.impl;

/** Stands in for the browser engine's message system core; the stand-in has no pipes to pages. */
public class CoreImpl implements unnamed.MojoRuntime {
    /** Holds the one core. */
    public static class a {
        public static final CoreImpl a = new CoreImpl();
    }
}
