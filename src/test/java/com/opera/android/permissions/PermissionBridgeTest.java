package com.opera.android.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.FirebaseApps;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EnumSettings;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionSyncer;
import unnamed.PermissionType;

/** A site's permission is kept by the app and answered to the engine's checks. */
@RunWith(RobolectricTestRunner.class)
public class PermissionBridgeTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private static final String SITE = "https://a.example";
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    private static int status(boolean incognito, PermissionType type, String origin, String embedder, boolean gesture) {
        return PermissionBridge.getPermissionStatus(incognito, type.ordinal(), origin, embedder, gesture);
    }

    @Test
    public void grantsAreAnsweredKeptAndReset() throws Exception {
        // The start pages boot the browser library, which makes the permission manager.
        List<Object> boot = new ArrayList<>();
        LibraryBootstrap.ensureLoaded(app, new LibraryBootstrap.BootListener() {
            @Override public void onBootFailed(LibraryBootstrap.BootError error) { boot.add(error); }
            @Override public void onBootReady() { boot.add("ready"); }
        });
        for (int i = 0; i < 200 && boot.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[ready]", boot.toString());
        PermissionManager permissions = PermissionManager.instance;
        assertNotNull(permissions);
        int fallback = status(false, PermissionType.MIDI_SYSEX, SITE, SITE, true);

        permissions.setPermission(false, SITE, PermissionType.MIDI_SYSEX, Permission.GRANTED, true);
        assertEquals(Permission.GRANTED.code, status(false, PermissionType.MIDI_SYSEX, SITE, SITE, true));
        // Private tabs keep their own store.
        assertEquals(fallback, status(true, PermissionType.MIDI_SYSEX, SITE, SITE, true));
        permissions.setPermission(true, "https://b.example", PermissionType.MIDI_SYSEX, Permission.GRANTED, true);
        // Camera asked without a user gesture, and notifications for another origin, are refused.
        permissions.setPermission(false, SITE, PermissionType.VIDEO_CAPTURE, Permission.GRANTED, false);
        assertEquals(Permission.DENIED.code, status(false, PermissionType.VIDEO_CAPTURE, SITE, SITE, false));
        permissions.setPermission(false, SITE, PermissionType.NOTIFICATIONS, Permission.GRANTED, false);
        assertEquals(Permission.DENIED.code, status(false, PermissionType.NOTIFICATIONS, SITE, "https://c.example", true));

        // Only the normal store is written to disk, in the files of the application the manager was made for (the
        // library boots once a run, with the first test's application that starts it).
        File file = new File(permissions.syncer.context.getFilesDir(), "permissions.bin");
        HashMap<String, EnumSettings> saved = null;
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(50);
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    saved = PermissionSyncer.readPermissions(in);
                }
            }
        }
        assertNotNull(saved);
        assertEquals(Permission.GRANTED, saved.get(SITE).getValue(PermissionType.MIDI_SYSEX, (Permission) null));
        assertFalse(saved.containsKey("https://b.example"));

        permissions.resetPermission(PermissionType.MIDI_SYSEX, SITE, false);
        assertEquals(fallback, status(false, PermissionType.MIDI_SYSEX, SITE, SITE, true));
        assertTrue(permissions.getAllSites(false).contains(SITE)); // its other overrides stay
    }
}
