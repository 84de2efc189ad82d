package com.opera.android.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.touch.FlowServerRule;
import com.opera.android.touch.SyncManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = FlowServerRule.SANDBOX)
public class MyFlowSendingTest {
    @Rule public final BrowserUser user = new BrowserUser();
    @Rule public final FlowServerRule flowServer = new FlowServerRule();

    @Test
    public void myFlowListsASentTextLinkAndFile() throws Exception {
        BrowserActivity activity = user.start();
        OperaApplication application = OperaApplication.fromContext(activity);
        flowServer.pointAppAt(application);
        // This device registers with the server once the push service has given it a token (as
        // FlowPushChannel keeps it), and is paired: the pairing stores the shared key.
        SyncManager sync = application.getTouchDispatcher();
        sync.pushKey = "push-token";
        sync.registerDevice();
        waitFor(() -> sync.getPairingState() == 1);
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        sync.storeSharedKey(new SecretKeySpec(key, "AES"));

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        MyFlowFragment page = user.shown(MyFlowFragment.class);

        page.messageField.setText("Hello from my phone");
        page.sendButton.performClick();
        waitFor(() -> shows(page.getView(), "Hello from my phone"));

        page.messageField.setText("https://example.com/recipes");
        page.sendButton.performClick();
        // The page's details are looked up first; no page loads here, so the lookup gives up
        // after five seconds and the link goes as it is.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> shows(page.getView(), "https://example.com/recipes"));

        File file = new File(activity.getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "13 bytes here".getBytes(StandardCharsets.UTF_8));
        page.getView().findViewById(R.id.add_button).performClick();
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent picker = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowActivity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> shows(page.getView(), "notes.txt") && !shows(page.getView(), activity.getString(R.string.file_sending)));

        assertTrue(shows(page.getView(), "Hello from my phone"));
        assertTrue(shows(page.getView(), "https://example.com/recipes"));
        assertTrue(shows(page.getView(), "notes.txt"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
