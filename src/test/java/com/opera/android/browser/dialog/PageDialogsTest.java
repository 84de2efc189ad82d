package com.opera.android.browser.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import J.N;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.browser.chromium.AuthenticationDialogDelegate;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.JavaScriptDialogManagerDelegate;
import com.opera.android.browser.chromium.PermissionDialogDelegate;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.media.CaptureDevicesDialogDelegate;
import com.opera.android.permissions.PermissionBridge;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Permission;
import unnamed.PermissionType;

/** A page's script dialogs, an HTTP login, a site permission and a camera pick show over its tab; their buttons answer the page. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private ChromiumContent openPage(String url) {
        user.start();
        return user.type(url).getContent();
    }

    private static AlertDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scriptDialogsAnswerThePage() {
        ChromiumContent content = openPage("https://example.com/script");
        // The engine makes a dialog manager for the page and runs its script's dialogs through it.
        JavaScriptDialogManagerDelegate alert = new JavaScriptDialogManagerDelegate(content);
        alert.runAlertDialog("example.com says", "Saved");
        AlertDialog dialog = shown();
        assertEquals("Saved", ((TextView) dialog.findViewById(R.id.js_dialog_text_message)).getText().toString());
        // An alert is only acknowledged; a confirm can be cancelled.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(true, N.pageAnswer(alert.closedCallback.nativePointer, "accepted"));

        JavaScriptDialogManagerDelegate confirm = new JavaScriptDialogManagerDelegate(content);
        confirm.runConfirmDialog("example.com says", "Leave?");
        dialog = shown();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, N.pageAnswer(confirm.closedCallback.nativePointer, "accepted"));

        JavaScriptDialogManagerDelegate prompt = new JavaScriptDialogManagerDelegate(content);
        prompt.runPromptDialog("example.com says", "Your name?", "guest");
        dialog = shown();
        EditText field = dialog.findViewById(R.id.js_dialog_text_prompt);
        assertEquals("guest", field.getText().toString());
        field.setText("Ada");
        // The page's further dialogs are suppressed when the box is checked.
        ((CheckBox) dialog.findViewById(R.id.custom_content_checkbox)).performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Ada", N.pageAnswer(prompt.closedCallback.nativePointer, "input"));
        assertTrue(prompt.getSuppressMessages());
    }

    @Test
    public void cancellingAScriptDialogWithTheBoxCheckedSuppressesThePagesDialogs() {
        JavaScriptDialogManagerDelegate confirm = new JavaScriptDialogManagerDelegate(openPage("https://example.com/leave"));
        confirm.runConfirmDialog("example.com says", "Leave?");
        AlertDialog dialog = shown();
        ((CheckBox) dialog.findViewById(R.id.custom_content_checkbox)).performClick();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(confirm.getSuppressMessages());
    }

    @Test
    public void sitePermissionAndCameraPickAnswerThePage() {
        ChromiumContent content = openPage("https://maps.example/");
        shadowOf(user.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        long request = N.newPageRequest();
        PermissionBridge.requestPermissions(false, content, new int[] {PermissionType.GEOLOCATION.ordinal()},
                "https://maps.example", "https://maps.example", true, new PermissionBridge.PermissionCallback(request));
        press(shown(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new int[] {Permission.GRANTED.code}, (int[]) N.pageAnswer(request, "results"));

        long pick = N.newPageRequest();
        new CaptureDevicesDialogDelegate(pick, new String[] {"front", "back"}, new String[] {"Front camera", "Back camera"},
                new String[] {"mic"}, new String[] {"Microphone"}, content.getDialogDelegate());
        AlertDialog dialog = shown();
        ((CheckBox) dialog.findViewById(R.id.remember_choice)).performClick();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("front", N.pageAnswer(pick, "camera"));
        assertEquals("mic", N.pageAnswer(pick, "microphone"));
        assertEquals(true, N.pageAnswer(pick, "remember"));
    }

    @Test
    public void loginAndPermissionDialogsAnswerThePage() {
        ChromiumContent content = openPage("https://intranet.example/");
        // The engine makes an auth dialog delegate for the page's login and shows its dialog over the page.
        AuthenticationDialogDelegate login = new AuthenticationDialogDelegate(N.newPageRequest(), "intranet.example:443", "Staff");
        AuthenticationDialogDelegate.onShow((AuthenticationDialog) N.pageAnswer(login.nativeDelegatePointer, "dialog"), content);
        AlertDialog dialog = shown();
        ((EditText) dialog.findViewById(R.id.authentication_username)).setText("ada");
        ((EditText) dialog.findViewById(R.id.authentication_password)).setText("s3cret");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("ada", N.pageAnswer(login.nativeDelegatePointer, "username"));
        assertEquals("s3cret", N.pageAnswer(login.nativeDelegatePointer, "password"));

        AuthenticationDialogDelegate again = new AuthenticationDialogDelegate(N.newPageRequest(), "intranet.example:443", "Staff");
        AuthenticationDialogDelegate.onShow((AuthenticationDialog) N.pageAnswer(again.nativeDelegatePointer, "dialog"), content);
        press(shown(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, N.pageAnswer(again.nativeDelegatePointer, "accepted"));

        // The engine asks for a site permission (0: storage quota); allow and deny answer the page's request.
        PermissionDialogDelegate allow = new PermissionDialogDelegate(N.newPageRequest());
        content.requestPermissionDialog(0, "https://intranet.example", allow);
        press(shown(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(true, N.pageAnswer(allow.handle, "allowed"));
        PermissionDialogDelegate deny = new PermissionDialogDelegate(N.newPageRequest());
        content.requestPermissionDialog(0, "https://intranet.example", deny);
        press(shown(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, N.pageAnswer(deny.handle, "allowed"));
    }
}
