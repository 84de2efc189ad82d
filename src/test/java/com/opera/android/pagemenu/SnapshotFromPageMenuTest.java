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

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.snapshot.OfaImageEditorActivity;
import com.opera.hype.image.editor.stats.ImageEditorStats;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.ImageEditorFragment;
import unnamed.SnapshotDialog;

/**
 * The page menu's Take snapshot stores the page's picture and opens it in the image editor, whose
 * result opens the snapshot dialog (share, save); the editor writes the edited picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** The page menu's Take snapshot on a page: the editor's start, once the picture is stored. */
    private Intent takeSnapshot() throws InterruptedException {
        // The system makes the image library's provider, which gives it the application.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.browser.operb.com.squareup.picasso");
        BrowserActivity activity = user.start();
        user.type("https://example.com/page");
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.take_snapshot));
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
        BrowserActivity activity = user.activity;
        Uri picture = editor.getParcelableExtra("output");
        assertTrue(new File(picture.getPath()).length() > 0);

        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        SnapshotDialog dialog = user.shown(SnapshotDialog.class);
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
        BrowserUser.tap(dialog.getView().findViewById(R.id.snapshot_save_button));
        BrowserUser.withText(ShadowDialog.getLatestDialog().findViewById(R.id.options_layout),
                activity.getString(R.string.download_button)).performClick();
        File[] saved = null;
        // The dialog hears of the save on the main thread once the file is written.
        for (int i = 0; i < 200 && (saved == null || saved.length == 0 || dialog.position == 0); i++) {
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
}
