/*
 * Holds a mutable item list together with the intent router it was built with.
 */
package com.opera.android;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items = new ArrayList<>();
    public final IntentRouter router;

    public ItemListHolder(IntentRouter intentRouter) {
        this.router = intentRouter;
    }
}
