/*
 * Restarts the download service at app start or boot when an earlier session left downloads to
 * resume. On either action in ACTIONS it reads the need-resume flag from the download-service
 * preferences. If the flag is set, it starts DownloadService with true, unless a connectivity
 * manager exists and reports no connected active network. A missing ConnectivityManager therefore
 * counts as connected. DownloadJobService repeats the same check when its network job runs.
 */
package com.opera.android.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.HashSet;


public class DownloadBroadcastReceiver extends BroadcastReceiver {
    public static final HashSet<String> ACTIONS = new HashSet<>(Arrays.asList(new String[]{"com.opera.android.action.APP_START", "android.intent.action.BOOT_COMPLETED"}));

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (ACTIONS.contains(intent.getAction())) {
                int i;
                SharedPreferences sharedPreferences = context.getSharedPreferences("download-service", Context.MODE_PRIVATE);
                if (sharedPreferences.getBoolean("need-resume", false)) {
                    i = 1;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            // i acts as a flag: it stays 1 unless the active network is absent or
                            // not connected.
                            i = 0;
                        }
                    }
                    if (i != 0) {
                        DownloadService.start(context, true);
                    }
                }
            }
        }
    }
}
