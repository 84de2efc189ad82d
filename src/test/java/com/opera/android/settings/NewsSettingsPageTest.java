package com.opera.android.settings;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CategoryContract;
import unnamed.CategoryStore;
import unnamed.NewsCategory;

/**
 * News settings, from Settings, Start page, News: the chips' header has its words; the reader mode row shows the stored mode and stores the one
 * picked; a chip tapped is stored when the page is left; on a second visit, after news is switched off and on, too.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSettingsPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private static Fragment topPage(BrowserActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private static void tap(BrowserActivity activity, int id) {
        topPage(activity).getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> subscribed(BrowserActivity activity) {
        List<String> subscribed = new ArrayList<>();
        for (NewsCategory category : new CategoryStore(activity).getCategories(true, false, false)) {
            subscribed.add(category.id);
        }
        return subscribed;
    }

    @Test
    public void newsSettingsKeepTheChipsChosenWhenLeft() {
        Robolectric.setupContentProvider(NewsfeedContentProvider.class, "com.browser.operb.newsfeed.cache");
        BrowserActivity activity = user.start();
        // The categories as the category list loader stores them: sport subscribed, science not.
        activity.getContentResolver().bulkInsert(CategoryContract.contentUri(activity), new ContentValues[] {
                CategoryStore.toContentValues(new NewsCategory("sport", "Sport"), true, false, -1),
                CategoryStore.toContentValues(new NewsCategory("science", "Science"), false, false, -1)});
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        tap(activity, R.id.settings_start_page);
        tap(activity, R.id.settings_news);

        NewsSettingsFragment page = (NewsSettingsFragment) topPage(activity);
        RecyclerView chips = page.getView().findViewById(R.id.recycler_view);
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 1000);
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        TextView counter = page.getView().findViewById(R.id.interests_counter);
        assertEquals("1/2", counter.getText().toString());
        // The chips' header shows its words.
        assertEquals(activity.getString(R.string.hint_customize_news),
                ((TextView) page.getView().findViewById(R.id.interests_header)).getText().toString());

        // The reader mode row shows the stored mode (Automatic on a phone); the mode picked in its list (On) is stored and shown.
        View readerMode = BrowserUser.withText(page.getView(), "Reader mode");
        assertEquals(readerMode, BrowserUser.withText(page.getView(), "Automatic"));
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        int before = settings.getIntPref("enable_reading_mode_as_default");
        try {
            BrowserUser.tap(readerMode);
            BrowserUser.tap(BrowserUser.withText(user.shown(OptionPickerFragment.class).getView(), "On"));
            assertEquals(SettingsManager.ReadingMode.ENABLED.ordinal(), settings.getIntPref("enable_reading_mode_as_default"));
            assertEquals(readerMode, BrowserUser.withText(page.getView(), "On"));
        } finally {
            settings.setIntSetting(before, "enable_reading_mode_as_default");
        }

        // Tapping the science chip selects it; leaving the page keeps the choice.
        TextView science = (TextView) chips.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SCIENCE", science.getText().toString());
        science.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", counter.getText().toString());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("sport", "science"), subscribed(activity));

        // A second visit: news switched off and on, then the sport chip tapped; leaving keeps that choice.
        tap(activity, R.id.settings_news);
        tap(activity, R.id.settings_news_enabled);
        tap(activity, R.id.settings_news_enabled);
        page = (NewsSettingsFragment) topPage(activity);
        chips = page.getView().findViewById(R.id.recycler_view);
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 1000);
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("science"), subscribed(activity));
    }
}
