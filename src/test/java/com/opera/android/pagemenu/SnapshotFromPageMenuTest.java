package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.PageMenuController;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.BrowserTab;
import com.opera.android.snapshot.OfaImageEditorActivity;
import com.opera.hype.image.editor.stats.ImageEditorStats;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;
import unnamed.ImageEditorFragment;
import unnamed.SnapshotDialog;
import unnamed.TypedValue3;

/**
 * The page menu's Take snapshot stores the page's picture and opens it in the image editor; the
 * editor's result opens the snapshot dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapshotFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    @Test
    public void takeSnapshotOpensTheEditorAndItsResultTheSnapshotDialog() throws Exception {
        // The system makes the image library's provider, which gives it the application.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.browser.operb.com.squareup.picasso");
        ActivityController<BrowserActivity> started = Robolectric.buildActivity(BrowserActivity.class).setup();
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
        Intent editor = null;
        for (int i = 0; i < 200 && editor == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            editor = shadowOf(activity).peekNextStartedActivityForResult() != null
                    ? shadowOf(activity).getNextStartedActivityForResult().intent : null;
        }
        assertNotNull("the image editor is started", editor);
        assertEquals(OfaImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        Uri output = editor.getParcelableExtra("output");
        java.io.File picture = new java.io.File(output.getPath());
        byte[] stored = java.nio.file.Files.readAllBytes(picture.toPath());
        assertTrue(picture.length() > 0);

        // The editor: an emoji is put on the picture, and Done writes the edited picture as the result.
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
        page.getView().findViewById(R.id.hype_ie_done).performClick();
        for (int i = 0; i < 300 && !editing.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editing).getResultCode());
        assertFalse("the edited picture is written", java.util.Arrays.equals(stored, java.nio.file.Files.readAllBytes(picture.toPath())));
        ImageEditorStats stats = shadowOf(editing).getResultIntent().getParcelableExtra("image-editor-stats");
        assertTrue(stats.usedEmoji);

        // Its result comes back to the browser, which shows the snapshot dialog.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, shadowOf(editing).getResultIntent());
        ShadowLooper.idleMainLooper();
        SnapshotDialog dialog = find(activity, SnapshotDialog.class);
        assertEquals(output, dialog.imageUri);
        started.pause().stop().destroy();
    }
}
