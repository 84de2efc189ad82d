package com.opera.android.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.firebase.OperaFirebaseMessagingService;
import com.opera.android.firebase.PushManager;
import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.QrScanFragment;
import com.opera.android.touch.SyncManager;
import com.opera.android.utilities.CryptoBridge;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConnectedDevicesFragment;
import unnamed.FlowOnboardingFragment;
import unnamed.JsonObjectWrapper;
import unnamed.Pair4;
import unnamed.RegistrationCallback;

@RunWith(RobolectricTestRunner.class)
public class MyFlowTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void mainMenuFlowTileShowsMyFlowWithAStoredMessage() throws Exception {
        BrowserActivity activity = user.start();
        // Registered (the server's answer to the registration) and paired with another device (the
        // pairing stores the shared key), which sent a text, stored as an upload's result is
        // (DeviceCallback).
        SyncManager sync = OperaApplication.fromContext(activity).getTouchDispatcher();
        new RegistrationCallback(sync, null, "1", Collections.emptySet(), 1).onResult2(
                new DeviceRepository.DeviceCredentials(new JsonObjectWrapper("{\"id\":\"phone\",\"auth_token\":\"token\"}")));
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        sync.storeSharedKey(new SecretKeySpec(key, "AES"));
        FlowMessenger messenger = sync.getMessenger();
        Pair4<String, String> meta = sync.encryptWithKey("{\"type\":\"text\"}", null);
        Pair4<String, String> content = sync.encryptWithKey("{\"text\":\"Hello from my laptop\"}", null);
        messenger.send(1L, "laptop", meta.first, content.first, null, meta.second, content.second, false);
        // Storage runs on the executor's pool, so the test waits for the row.
        long deadline = System.currentTimeMillis() + 10000;
        while (offMain(() -> messenger.getMessageDao().count()) == 0 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        View page = user.shown(MyFlowFragment.class).getView();
        deadline = System.currentTimeMillis() + 10000;
        while (!shows(page, "Hello from my laptop") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shows(page, "Hello from my laptop"));
        // A long press on the message offers its copy sheet, whose Copy text copies it.
        View message = withText(page, "Hello from my laptop");
        while (!(message instanceof MyFlowMessageRoot)) message = (View) message.getParent();
        assertTrue(message.performLongClick());
        ShadowLooper.idleMainLooper();
        BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.ctx_menu_copy_text)));
        assertEquals("Hello from my laptop", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        // Its menu's Connected devices page offers to connect another device, in words.
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.manage_devices, 0);
        ShadowLooper.idleMainLooper();
        user.draw();
        assertTrue(shows(user.shown(ConnectedDevicesFragment.class).getView(), user.activity.getString(R.string.connect_device_button)));
    }

    @Test
    public void unpairedMyFlowOffersConnectDeviceWhichOpensTheQrScan() {
        user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        View page = user.shown(FlowOnboardingFragment.class).getView();
        assertTrue(shows(page, user.activity.getString(R.string.learn_more_button)));
        BrowserUser.tap(BrowserUser.withText(page, user.activity.getString(R.string.connect_device_button)));
        assertNotNull(user.shown(QrScanFragment.class).getView());
        // The window closes with the onboarding open.
        user.started.pause().stop().destroy();
        user.started = null;
    }

    @Test
    public void messageRemovedOnTheServerLeavesMyFlow() throws Exception {
        BrowserActivity activity = user.start();
        // Paired (as above), with two texts from the laptop; My Flow shows both.
        OperaApplication app = OperaApplication.fromContext(activity);
        SyncManager sync = app.getTouchDispatcher();
        new RegistrationCallback(sync, null, "1", Collections.emptySet(), 1).onResult2(
                new DeviceRepository.DeviceCredentials(new JsonObjectWrapper("{\"id\":\"phone\",\"auth_token\":\"token\"}")));
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        sync.storeSharedKey(new SecretKeySpec(key, "AES"));
        for (String text : new String[] {"Kept", "Removed"}) {
            Pair4<String, String> meta = sync.encryptWithKey("{\"type\":\"text\"}", null);
            Pair4<String, String> content = sync.encryptWithKey("{\"text\":\"" + text + "\"}", null);
            sync.getMessenger().send(text.equals("Kept") ? 1L : 2L, "laptop", meta.first, content.first, null, meta.second, content.second, false);
        }
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        View page = user.shown(MyFlowFragment.class).getView();
        long deadline = System.currentTimeMillis() + 10000;
        while (!(shows(page, "Kept") && shows(page, "Removed")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shows(page, "Kept") && shows(page, "Removed"));

        // The server's push: the second message was removed (Flow push type 4).
        android.os.Bundle push = new android.os.Bundle();
        push.putString("from", app.getFirebaseTracker().channels.get(PushManager.ChannelKind.FLOW_TOUCH).config.getGcmSenderId());
        push.putString("type", "4");
        push.putString("id", "2");
        Robolectric.buildService(OperaFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        deadline = System.currentTimeMillis() + 10000;
        while (shows(page, "Removed") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(shows(page, "Removed"));
        assertTrue(shows(page, "Kept"));
    }

    @Test
    public void aSharedKeyThatCannotBeEncryptedLeavesTheDeviceUnpaired() throws Exception {
        BrowserActivity activity = user.start();
        SyncManager sync = OperaApplication.fromContext(activity).getTouchDispatcher();
        new RegistrationCallback(sync, null, "1", Collections.emptySet(), 1).onResult2(
                new DeviceRepository.DeviceCredentials(new JsonObjectWrapper("{\"id\":\"phone\",\"auth_token\":\"token\"}")));
        // The cipher has no key to encrypt with: the test runtime has no key store, and the
        // preferences key is turned off.
        CryptoBridge.setTestMode(false);
        try {
            sync.storeSharedKey(new SecretKeySpec(new byte[16], "AES"));
        } finally {
            CryptoBridge.setTestMode(true);
        }
        // Nothing is stored: the device stays registered but unpaired, and My Flow offers to connect one.
        assertEquals(1, sync.getPairingState());
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.third_tile));
        assertNotNull(user.shown(FlowOnboardingFragment.class).getView());
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get(5, TimeUnit.SECONDS);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
