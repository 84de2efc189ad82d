package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.news.newsfeed.internal.cache.NewsfeedContentProvider;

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

/** News settings (NF03), from Settings, Start page, News: the news switch and the category chips. */
@RunWith(RobolectricTestRunner.class)
public class NewsSettingsPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private static Fragment topPage(BrowserActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    @Test
    public void newsRowOpensNewsSettingsWhoseSwitchAndChipsWork() {
        Robolectric.setupContentProvider(NewsfeedContentProvider.class, "com.browser.operb.newsfeed.cache");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The categories as the category list loader stores them: sport subscribed, science not.
        activity.getContentResolver().bulkInsert(CategoryContract.contentUri(activity), new ContentValues[] {
                CategoryStore.toContentValues(new NewsCategory("sport", "Sport"), true, false, -1),
                CategoryStore.toContentValues(new NewsCategory("science", "Science"), false, false, -1)});
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        topPage(activity).getView().findViewById(R.id.settings_start_page).performClick();
        ShadowLooper.idleMainLooper();
        topPage(activity).getView().findViewById(R.id.settings_news).performClick();
        ShadowLooper.idleMainLooper();

        NewsSettingsFragment page = (NewsSettingsFragment) topPage(activity);
        OperaSwitch newsSwitch = page.getView().findViewById(R.id.settings_news_enabled);
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        assertTrue(newsSwitch.isChecked());
        RecyclerView chips = page.getView().findViewById(R.id.recycler_view);
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 1000);
        assertEquals(2, chips.getAdapter().getItemCount());
        TextView counter = page.getView().findViewById(R.id.interests_counter);
        assertEquals("1/2", counter.getText().toString());

        // Tapping the science chip selects it.
        TextView science = (TextView) chips.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SCIENCE", science.getText().toString());
        assertFalse(science.isSelected());
        science.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.categories.get(1).selected);
        assertEquals("2/2", counter.getText().toString());

        // The switch turns the news feed off.
        newsSwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(settings.isNewsfeedEnabled());
    }
}
