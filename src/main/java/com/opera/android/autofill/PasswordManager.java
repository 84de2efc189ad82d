/*
 * fetchPasswords hands native code a callback and an empty list. Native code fills the list
 * through addToList and then calls callCallback, which wraps the store pointer and the items in a
 * PasswordSource.
 */
package com.opera.android.autofill;

import J.N;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.url.GURL;

import unnamed.FilterItem;
import unnamed.PasswordSource;

public class PasswordManager {

    public static void fetchPasswords(Callback<PasswordSource> callback) {
        N.MJ5jx84_(callback, new ArrayList<FilterItem>());
    }

    @CalledByNative
    public static void addToList(List<FilterItem> result, GURL url, String username, String pass) {
        // Each item's index is the list size at the time it is added, so items are numbered 0, 1,
        // 2 in insertion order.
        result.add(new FilterItem(url.c(), result.size(), username, pass));
    }

    @CalledByNative
    public static void callCallback(Callback<PasswordSource> callback, long passwordStorePtr, List<FilterItem> items){
        callback.onResult(new PasswordSource(passwordStorePtr, items));
    }

    @CalledByNative
    public static void callBooleanCallback(Callback<Boolean> callback, boolean value){
        callback.onResult(Boolean.valueOf(value));
    }
}
