package com.opera.android.settings;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LanguageChooserFragment;

/** Settings > Browser > Language: its app language row, its translation settings and its Add language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void languagePageOpensAndItsAppLanguageRowOpensTheLanguageChooser() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.settings_browser, R.id.settings_language}) {
            top(activity).getView().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        Fragment page = top(activity);
        assertTrue(page instanceof LanguageSettingsFragment);
        page.getView().findViewById(R.id.app_language).performClick();
        ShadowLooper.idleMainLooper();
        Fragment chooser = top(activity);
        assertTrue(chooser instanceof LanguageChooserFragment);
        RecyclerView list = (RecyclerView) ((LanguageChooserFragment) chooser).viewBinding.list;
        // The languages the app can show itself in, the one it shows first.
        assertTrue(list.getAdapter().getItemCount() > 1);
        assertTrue(SettingsSearchAndTitlesTest.texts(chooser.getView()).startsWith("Choose language|English (United States)|"));
        controller.destroy();
    }

    /** The page shows the translation settings; "Add language" adds the language picked to the list. */
    @Test
    public void languagePageShowsTheTranslationSettingsAndAddsALanguage() throws Exception {
        // The pushed translation config serves German ("de"), as the engine hands it over.
        boolean[] taken = new boolean[1];
        unnamed.WebPageTranslationSettings.getInstance(RuntimeEnvironment.getApplication()).update(
                unnamed.RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS, 1, new com.opera.android.PushedContentHandler.BytesStream(
                        new byte[] {0, 0, 0, 0, 1, 0, 5, 'd', 'e', ':', 'd', 'e'}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        SettingsManager settings = OperaApplication.fromActivity(activity).getSettingsManager();
        settings.setIntSetting(1, "translate_web_pages_enabled"); // the user turned translation on before
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.settings_browser, R.id.settings_language}) {
            top(activity).getView().findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        LanguageSettingsFragment page = (LanguageSettingsFragment) top(activity);
        assertTrue(page.binding.featureEnabledSwitch.isChecked());
        // Pages are translated to the app's language until the user picks another.
        String shown = SettingsSearchAndTitlesTest.texts(page.getView());
        assertTrue(shown, shown.contains("Translate|") && shown.contains("Translate to|English (United States)|")
                && shown.contains("Excluded sites|"));
        page.binding.addLanguageButton.performClick();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        layOut(root);
        View row;
        for (row = withText(top(activity).getView(), "German"); !row.hasOnClickListeners(); row = (View) row.getParent()) { }
        row.performClick();
        // The rule is stored off the main thread and the list compares rows off it.
        for (int i = 0; i < 300 && !SettingsSearchAndTitlesTest.texts(page.binding.languagePreferencesRecycler).contains("German|"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            layOut(root);
        }
        root.draw(new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888)));
        assertTrue(SettingsSearchAndTitlesTest.texts(page.binding.languagePreferencesRecycler).contains("German|Always translate|"));
        settings.setIntSetting(0, "translate_web_pages_enabled");
        // The process keeps the pushed config (one cache a type): push back the empty one at version 0, as none pushed.
        taken[0] = false;
        unnamed.WebPageTranslationSettings.getInstance(activity).update(
                unnamed.RemoteConfigType.WEB_PAGE_TRANSLATION_SETTINGS, 0, new com.opera.android.PushedContentHandler.BytesStream(
                        new byte[] {0, 0, 0, 0, 0}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        controller.destroy();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Fragment top(BrowserActivity activity) {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
