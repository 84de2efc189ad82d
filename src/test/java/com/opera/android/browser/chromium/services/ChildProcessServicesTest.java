package com.opera.android.browser.chromium.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine's child process services (40 sandboxed, 5 privileged) are declared, each in a process
 * of its own, and accept a binding; the engine stand-in starts no child process in them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildProcessServicesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void eachChildProcessServiceIsDeclaredAndBinds() throws Exception {
        check("SandboxedProcessService", 40, ":sandboxed_process");
        check("PrivilegedProcessService", 5, ":privileged_process");
    }

    private static void check(String name, int count, String process) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(
                    ChildProcessServicesTest.class.getPackage().getName() + "." + name + i);
            ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, type), PackageManager.GET_META_DATA);
            assertEquals(app.getPackageName() + process + i, info.processName);
            Intent bind = new Intent(app, type);
            assertNotNull(Robolectric.buildService(type, bind).create().get().onBind(bind));
        }
    }
}
