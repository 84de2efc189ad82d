package com.vellatec.internal;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the install channel the app declares in its manifest (meta-data "CHANNEL"). */
public final class AFa1aSDK {
    private static final AFa1aSDK INSTANCE = new AFa1aSDK();

    private AFa1aSDK() {
    }

    public static AFa1aSDK values() {
        return INSTANCE;
    }

    /** The channel, or null without an application or when the manifest names none. */
    public String values(Application application) {
        if (application == null) {
            return null;
        }
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get("CHANNEL");
            return channel == null ? null : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
