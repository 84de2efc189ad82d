package com.opera.android.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.JsonObjectWrapper;
import unnamed.Pair4;
import unnamed.RegistrationCallback;

/** A link message in My Flow is timed by its arrival, and its options copy the link's address, not its title. */
@RunWith(RobolectricTestRunner.class)
public class FlowLinkOptionsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void copyLinkCopiesTheAddress() throws Exception {
        BrowserActivity activity = user.start();
        // Paired with a laptop, which sent a link (as MyFlowTest stores a text).
        SyncManager sync = OperaApplication.fromContext(activity).getTouchDispatcher();
        new RegistrationCallback(sync, null, "1", Collections.emptySet(), 1).onResult2(
                new DeviceRepository.DeviceCredentials(new JsonObjectWrapper("{\"id\":\"phone\",\"auth_token\":\"token\"}")));
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        sync.storeSharedKey(new SecretKeySpec(key, "AES"));
        FlowMessenger messenger = sync.getMessenger();
        Pair4<String, String> meta = sync.encryptWithKey("{\"type\":\"link\"}", null);
        Pair4<String, String> content = sync.encryptWithKey(
                "{\"url\":\"https://example.com/notes\",\"title\":\"Release notes\",\"preview\":\"\"}", null);
        messenger.send(1L, "laptop", meta.first, content.first, null, meta.second, content.second, false);
        long deadline = System.currentTimeMillis() + 10000;
        while (offMain(() -> messenger.getMessageDao().count()) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        View page = user.shown(MyFlowFragment.class).getView();
        View link = null;
        deadline = System.currentTimeMillis() + 10000;
        while ((link = withText(page, "https://example.com/notes")) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(link);
        // The link came just now: its row is timed by its arrival, not by its id.
        assertNotNull(withText(page, activity.getString(R.string.download_finished_just_now)));
        link.performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View copy = withText(sheet.getWindow().getDecorView(), activity.getString(R.string.ctx_menu_copy_link_address));
        while (!copy.hasOnClickListeners()) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/notes", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(5, TimeUnit.SECONDS);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
