package com.opera.android.browser.passwordmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import J.N;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.chromium.ChromiumContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The engine's password prompts on a page: the save sheet, the credential chooser and the auto sign-in notice. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPromptsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void saveSheetChooserAndAutoSignInAnswerTheEngine() {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://accounts.example/login");
        ChromiumContent content = tab.getContent();

        // A form sent with a new password: the engine asks to save it.
        long save = N.newPageRequest();
        PasswordManagerDialogRequest.create(save, content).showRememberPasswordDialog();
        Dialog sheet = shown();
        BrowserUser.withText(sheet.getWindow().getDecorView(), "Save").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, N.pageAnswer(save, "accepted"));
        assertFalse(sheet.isShowing());
        // The saved password is confirmed over the tab.
        assertNotNull(BrowserUser.withText(activity.getWindow().getDecorView(), "Password saved"));

        // Two stored accounts for the site: the user picks the second.
        long choose = N.newPageRequest();
        ChooseCredentialsDialogRequest.create(choose, content).show("accounts.example", new String[] {"ada", "pw1", "bob", "pw2"});
        AlertDialog chooser = (AlertDialog) shown();
        ListView accounts = chooser.getListView();
        accounts.performItemClick(accounts.getAdapter().getView(1, null, accounts), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, N.pageAnswer(choose, "chosen"));

        long autoSignIn = N.newPageRequest();
        AutoSigninFirstRunDialogRequest.create(autoSignIn, content).show();
        AlertDialog notice = (AlertDialog) shown();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, N.pageAnswer(autoSignIn, "accepted"));
    }
    @Test
    public void aSavedUsersNewPasswordIsOfferedAsAReplacementAndYesReplacesIt() {
        user.start();
        BrowserTab tab = user.type("https://forum.example/");
        N.nativeLoginFormSubmitted(tab.getContent(), "https://forum.example/", "dee", "old1");
        BrowserUser.tap(BrowserUser.withText(shown().getWindow().getDecorView(), "Save"));

        // The same user signs in with a new password: the sheet asks to replace the saved one.
        long replace = N.nativeLoginFormSubmitted(tab.getContent(), "https://forum.example/", "dee", "new2");
        Dialog sheet = shown();
        assertNotNull(BrowserUser.withText(sheet.getWindow().getDecorView(), "Replace the saved password?"));
        BrowserUser.tap(BrowserUser.withText(sheet.getWindow().getDecorView(), "Yes"));
        assertEquals(true, N.pageAnswer(replace, "accepted"));
        // The store holds the user once, with the new password (then the test's entry is deleted).
        List<FilterItem> dee = new ArrayList<>();
        com.opera.android.autofill.PasswordManager.fetchPasswords(source -> {
            for (FilterItem item : source.getPasswords()) if ("dee".equals(item.subtitle)) dee.add(item);
            N.MvKxovNE(source.handle, source.getPasswords().indexOf(dee.get(0)));
        });
        assertEquals(1, dee.size());
        assertEquals("new2", dee.get(0).password);
    }
}
