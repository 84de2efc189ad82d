package org.chromium.ui.base;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Stands in for the browser engine's tracker of intents sent for a result, under the shortened
 * name the code uses: it keeps each request's callback and error message by request code.
 */
public class d implements c {
    public final SparseArray<WindowAndroid.b> a = new SparseArray<>();
    public final HashMap<Integer, String> d = new HashMap<>();
    private final a delegate;

    public d(a delegate) {
        this.delegate = delegate;
    }
}
