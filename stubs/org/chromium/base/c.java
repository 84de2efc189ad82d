package org.chromium.base;

import java.util.HashMap;

/** Stands in for the browser engine's user data host, under the shortened name the code uses: it keeps data by key. */
public class c {
    public final HashMap<Object, Object> d = new HashMap<>();
}
