package com.opera.android.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import J.N;

import org.chromium.content_public.browser.WebContents;
import org.robolectric.Robolectric;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppServices;

/** A page visited in web contents is listed in the history. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void aVisitedPageIsListed() {
        WebContents contents = (WebContents) N.M_FZHKB_(false, false);
        contents.getNavigationController().loadUrl("https://example.com/visited", 0);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        HistoryAdapter adapter = new HistoryAdapter(activity, AppServices.getHistory(), null, null);

        HistoryAdapter.HistoryEntryItem listed = null;
        for (Object item : adapter.itemsById.values()) {
            HistoryAdapter.HistoryEntryItem entry = (HistoryAdapter.HistoryEntryItem) item;
            if (entry.url.equals("https://example.com/visited")) {
                listed = entry;
            }
        }
        assertEquals("https://example.com/visited", listed.url);
        contents.destroy();
    }
}
