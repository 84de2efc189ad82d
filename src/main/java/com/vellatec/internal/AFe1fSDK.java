/*
 * Keeps a list of entries that can be added and copied out from several threads.
 */
package com.vellatec.internal;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class AFe1fSDK {

    public final List<AFe1lSDK> valueOf;

    public AFe1fSDK() {
        this.valueOf = new ArrayList<>();
    }

    /**
     * Appends under the instance lock, the same lock values takes.
     */
    public final synchronized void valueOf(final AFe1lSDK sdk) {
        this.valueOf.add(sdk);
    }

    @NonNull
    public final synchronized AFe1lSDK[] values() {
        AFe1lSDK[] entries;
        entries = this.valueOf.toArray(new AFe1lSDK[0]);
        return entries;
    }

}
