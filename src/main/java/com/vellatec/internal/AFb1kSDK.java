/*
 * Holds a nullable static Application reference shared across the process.
 */
package com.vellatec.internal;

import android.app.Application;
import android.support.annotation.Nullable;

public final class AFb1kSDK {
    @Nullable
    public static Application AFInAppEventParameterName;
}
