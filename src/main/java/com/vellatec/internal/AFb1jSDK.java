/*
 * Runs a subclass-supplied lookup against a content provider only after checking that the package
 * behind the provider authority matches one of the allowed signature strings. The lookup is
 * wrapped in a FutureTask, which must be run, for example on an executor, before
 * AFInAppEventParameterName can return a value.
 */
package com.vellatec.internal;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.vellatec.AFLogger;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AFb1jSDK<T> {
    public final Context values;
    public final AFc1xSDK AFInAppEventParameterName;
    public final String AFInAppEventType;
    private final String[] AFKeystoreWrapper;
    public final FutureTask<T> valueOf;

    public abstract T valueOf();

    public AFb1jSDK(Context context, AFc1xSDK sdk, String authority, String... signatures){
        // When the check fails the callable returns null without calling the abstract valueOf, so
        // a null result can mean either a rejected provider or a null from the subclass.
        valueOf = new FutureTask<>(new Callable<T>() {
            @Override
            public T call() {
                if (values()) {
                    return valueOf();
                }
                return null;
            }
        });

        this.values = context;
        this.AFInAppEventType = authority;
        this.AFKeystoreWrapper = signatures;
        this.AFInAppEventParameterName = sdk;
    }

    @Nullable
    public T AFInAppEventParameterName() {
        try {
            // Blocks the caller for at most 500 ms; if the task has not run or is still running,
            // the timeout path logs and returns null.
            return valueOf.get(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException error) {
            AFLogger.afErrorLog(error.getMessage(), error);
            return null;
        }
    }

    // Checks that the package providing the content provider has one of the allowed signatures.
    public final boolean values() {
        try {
            // Resolving returns null when no provider is registered for the authority, and that
            // counts as a failed check.
            final PackageItemInfo providerInfo = this.values.getPackageManager().resolveContentProvider(this.AFInAppEventType, PackageManager.GET_META_DATA);
            if (providerInfo == null) {
                return false;
            }
            final String signature = AFb1wSDK.valueOf(this.values.getPackageManager(), providerInfo.packageName);
            // Exact string match against the varargs list, so an empty list always fails.
            return Arrays.asList(this.AFKeystoreWrapper).contains(signature);
        } catch (PackageManager.NameNotFoundException | CertificateException | NoSuchAlgorithmException error) {
            AFLogger.afErrorLog(error.getMessage(), error);
            return false;
        }
    }
}
