/*
 * Exposes permission checks, requests, resets and change subscriptions to native code. It converts
 * native integer permission types to PermissionType values and turns Permission results back into
 * integer codes. Every entry point takes a boolean and passes it unchanged to PermissionManager,
 * where it selects the store or effective lookup used. Subscriptions are stored in the chosen
 * store's registry under that store's lock; the returned integer id is what native code later
 * passes back to unsubscribe. PermissionCallback wraps a native callback handle, reports result
 * codes through it and releases it on finalization.
 */
package com.opera.android.permissions;

import J.N;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

import org.chromium.base.annotations.CalledByNative;

import unnamed.PermissionManager;
import unnamed.PermissionMap;
import unnamed.Permission;
import unnamed.PermissionType;

public class PermissionBridge {
    @CalledByNative
    public static int getPermissionStatus(boolean cloudName, int permissionType, String origin, String embeddingOrigin, boolean checkUserGesture) {
        PermissionManager pm = PermissionManager.instance;
        PermissionType type = PermissionType.fromValue(permissionType);
        // When the API-level check fails, the manager's effective permission is never consulted
        // and DENIED's code is returned instead.
        boolean valid = PermissionManager.checkApi21Permissions(type, origin, embeddingOrigin, checkUserGesture);
        return (valid ? pm.getEffectivePermission(type, origin, cloudName) : Permission.DENIED).code;
    }

    @CalledByNative
    public static int requestPermissions(boolean cloudName, ChromiumContent content, int[] permissionTypes, String origin, String embeddingOrigin, boolean userGesture, PermissionCallback callback) {
        // Types are converted in order, so index i of the request array matches index i of the
        // native array.
        PermissionType[] types = new PermissionType[permissionTypes.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = PermissionType.fromValue(permissionTypes[i]);
        }
        return PermissionManager.instance.requestPermissions(cloudName, content, types, origin, embeddingOrigin, userGesture, callback);
    }

    @CalledByNative
    public static void resetPermission(boolean cloudName, int permissionType, String origin) {
        PermissionManager.instance.resetPermission(PermissionType.fromValue(permissionType), origin, cloudName);
    }

    @CalledByNative
    public static int subscribePermissionStatusChange(boolean cloudName, int permissionType, String origin, PermissionCallback callback) {
        PermissionManager PM = PermissionManager.instance;
        PermissionType permissionType2 = PermissionType.fromValue(permissionType);
        PermissionMap permissionMap = PM.getStore(cloudName);
        // Id allocation and both registry insertions happen inside one lock, the same lock
        // unsubscribePermissionStatusChange takes to remove an entry, so a removal never sees only
        // part of a registration.
        synchronized (permissionMap.lock) {
            PermissionMap.SubscriptionRegistry subscriptionRegistry = permissionMap.registry;
            PermissionMap.Subscription.Key key;
            PermissionMap.Subscription subscription = new PermissionMap.Subscription(key = new PermissionMap.Subscription.Key(origin, permissionType2), callback);
            // Each call takes the next counter value; that id keys the subscriptions map and is
            // the handle native code keeps.
            int id = subscriptionRegistry.nextId.getAndIncrement();
            subscriptionRegistry.subscriptions.put(id, subscription);
            // Observers are keyed by origin plus permission type, so status changes can be matched
            // to every subscription for that pair.
            subscriptionRegistry.observers.add(key, subscription);
            return id;
        }
    }

    @CalledByNative
    public static void unsubscribePermissionStatusChange(boolean cloudName, int id) {
        PermissionMap permissionMap = PermissionManager.instance.getStore(cloudName);
        synchronized (permissionMap.lock) {
            permissionMap.registry.remove(id);
        }
    }

    public static class PermissionCallback implements Callback<Permission[]> {
        public final long nativeCallback;

        @CalledByNative
        public PermissionCallback(long nativeCallback) {
            this.nativeCallback = nativeCallback;
        }

        @Override
        public final void onResult2(Permission[] permissions) {
            // One code per permission, in the same order; an empty result array produces an empty
            // code array.
            int[] codes = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                codes[i] = permissions[i].code;
            }
            N.Mkt2axMT(this, nativeCallback, codes);
        }

        @Override
        public final void finalize() throws Throwable {
            // The native handle is released when this wrapper is collected, so nativeCallback must
            // not be used after finalization.
            N.MdtFGleq(this, nativeCallback);
            super.finalize();
        }
    }
}
