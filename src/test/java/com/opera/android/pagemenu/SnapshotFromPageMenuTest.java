package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.PageMenuController;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.BrowserTab;
import com.opera.android.snapshot.OfaImageEditorActivity;
import com.opera.hype.image.editor.stats.ImageEditorStats;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.DeepLinkRouter;
import unnamed.ImageEditorFragment;
import unnamed.SnapshotDialog;
import unnamed.TypedValue3;

/**
 * The page menu's Take snapshot stores the page's picture and opens it in the image editor, whose
 * result opens the snapshot dialog (share, save); the editor writes the edited picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    /** The page menu's Take snapshot on a page: the editor's start, once the picture is stored. */
    private Intent takeSnapshot() throws InterruptedException {
        // The system makes the image library's provider, which gives it the application.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.browser.operb.com.squareup.picasso");
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/page");
        shadowOf(Looper.getMainLooper()).idle();
        OmniBoxController controller = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(controller.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PageMenuController menu = activity.pageMenu;
        assertTrue(menu.onMenuItemClick(menu.getActiveMenu().menu.findItem(R.id.page_menu_snapshot)));
        // The picture is stored off the main thread, then the editor is started for a result.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the image editor is started", shadowOf(activity).peekNextStartedActivityForResult());
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(OfaImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    @Test
    public void theEditorsResultOpensTheSnapshotDialogWhichSharesAndSaves() throws Exception {
        Intent editor = takeSnapshot();
        BrowserActivity activity = started.get();
        Uri picture = editor.getParcelableExtra("output");
        assertTrue(new File(picture.getPath()).length() > 0);

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        SnapshotDialog dialog = find(activity, SnapshotDialog.class);
        assertEquals(picture, dialog.imageUri);

        dialog.getView().findViewById(R.id.snapshot_share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(picture, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Save offers the picture's save sheet; Download saves it in the downloads folder.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getDownloadsLocation().getPath());
        // The device's storage has room for it.
        ShadowStatFs.registerStats(folder, 1000, 1000, 1000);
        dialog.getView().findViewById(R.id.snapshot_save_button).performClick();
        ShadowLooper.idleMainLooper();
        View download = withText(ShadowDialog.getLatestDialog().findViewById(R.id.options_layout),
                activity.getString(R.string.download_button));
        while (!download.hasOnClickListeners()) download = (View) download.getParent();
        download.performClick();
        File[] saved = null;
        for (int i = 0; i < 200 && (saved == null || saved.length == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            saved = folder.listFiles((dir, name) -> name.startsWith("snapshot_example.com_") && name.endsWith(".png"));
        }
        assertEquals(1, saved.length);
        assertTrue(Arrays.equals(Files.readAllBytes(new File(picture.getPath()).toPath()), Files.readAllBytes(saved[0].toPath())));
        assertEquals(1, dialog.position);
    }

    @Test
    public void theEditorWritesTheEditedPictureAsItsResult() throws Exception {
        Intent editor = takeSnapshot();
        File picture = new File(((Uri) editor.getParcelableExtra("output")).getPath());
        byte[] stored = Files.readAllBytes(picture.toPath());

        // An emoji is put on the picture, and Done writes the edited picture as the editor's result.
        OfaImageEditorActivity editing = Robolectric.buildActivity(OfaImageEditorActivity.class, editor).setup().get();
        ImageEditorFragment page = (ImageEditorFragment) editing.getSupportFragmentManager().getPrimaryNavigationFragment();
        // The image library delivers its pictures in batches, a moment after they are decoded.
        for (int i = 0; i < 200 && page.editImage.getSourceBitmap() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the picture is shown", page.editImage.getSourceBitmap());
        page.getView().findViewById(R.id.tool_emoji).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView emojis = page.getView().findViewById(R.id.hype_ie_emojis);
        emojis.measure(0, 0);
        emojis.layout(0, 0, 1000, 100);
        emojis.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.model.objects.size());
        assertEquals(1, page.history.entries.size());
        page.getView().findViewById(R.id.hype_ie_done).performClick();
        for (int i = 0; i < 300 && !editing.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editing).getResultCode());
        assertFalse("the edited picture is written", Arrays.equals(stored, Files.readAllBytes(picture.toPath())));
        ImageEditorStats stats = shadowOf(editing).getResultIntent().getParcelableExtra("image-editor-stats");
        assertTrue(stats.usedEmoji);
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

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
