package com.opera.android.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.GeneralPrefs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After a restore the agent drops what must not come over from another device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperaBackupAgentTest {

    @Test
    public void restoreDropsTheSessionTheWalletFlagsAndTheSavedPaths() throws Exception {
        OperaBackupAgent agent = Robolectric.setupBackupAgent(OperaBackupAgent.class);
        File prefsJson = new File(agent.getDir("opera", Context.MODE_PRIVATE), "prefs.json");
        Files.write(prefsJson.toPath(), ("{\"opera\":{\"oauth2\":{\"session\":\"s\",\"last_device_name\":\"d\","
                + "\"token\":\"t\"},\"lang\":\"nb\"}}").getBytes(StandardCharsets.UTF_8));
        SharedPreferences general = GeneralPrefs.getInstance(agent).prefs;
        general.edit().putBoolean("crypto.wallet.has_wallet", true).commit();
        SharedPreferences user = agent.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        user.edit().putString("downloads_location", "content://x").putString("offline_pages_location", "y")
                .putInt("night_mode", 1).commit();

        agent.onRestoreFinished();

        JSONObject opera = new JSONObject(new String(Files.readAllBytes(prefsJson.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("opera");
        JSONObject oauth2 = opera.getJSONObject("oauth2");
        assertFalse(oauth2.has("session"));
        assertFalse(oauth2.has("last_device_name"));
        assertEquals("t", oauth2.getString("token"));
        assertEquals("nb", opera.getString("lang"));
        assertTrue(agent.getSharedPreferences("onboarding_after_restore", Context.MODE_PRIVATE).getBoolean("need", false));
        assertFalse(general.contains("crypto.wallet.has_wallet"));
        assertTrue(general.getBoolean("crypto.wallet.new_wallet_reset", false));
        assertFalse(user.contains("downloads_location"));
        assertFalse(user.contains("offline_pages_location"));
        assertEquals(1, user.getInt("night_mode", 0));
    }

    @Test
    public void aBrokenPrefsFileIsLeftAsItIs() throws Exception {
        OperaBackupAgent agent = Robolectric.setupBackupAgent(OperaBackupAgent.class);
        File prefsJson = new File(agent.getDir("opera", Context.MODE_PRIVATE), "prefs.json");
        Files.write(prefsJson.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
        agent.onRestoreFinished();
        assertEquals("{not json", new String(Files.readAllBytes(prefsJson.toPath()), StandardCharsets.UTF_8));
        assertTrue(agent.getSharedPreferences("onboarding_after_restore", Context.MODE_PRIVATE).getBoolean("need", false));
    }
}
