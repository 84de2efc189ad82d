package com.opera.android;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.browser.BrowserTab;
import com.opera.android.widget.UrlFieldEditText;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user of the running browser, for the job tests (with {@link FirebaseApps} around it): starts it having seen the
 * start page's wallpaper sheet, which would queue every later sheet (put back as it was after), types addresses in
 * the address bar, taps the bottom bar's menu button and rows by their words.
 */
public final class BrowserUser extends ExternalResource {
    private static final String WALLPAPER_SHEET_SHOWN = "startpage.wallpaper_selector_shown";
    public ActivityController<BrowserActivity> started;
    public BrowserActivity activity;
    private boolean wallpaperSheetSeen;

    @Override
    public Statement apply(Statement base, Description description) {
        return new FirebaseApps().apply(super.apply(base, description), description);
    }

    private static SharedPreferences prefs() {
        return GeneralPrefs.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences;
    }

    @Override
    protected void before() {
        wallpaperSheetSeen = prefs().getBoolean(WALLPAPER_SHEET_SHOWN, false);
        prefs().edit().putBoolean(WALLPAPER_SHEET_SHOWN, true).apply();
    }

    @Override
    protected void after() {
        if (started != null) started.pause().stop().destroy();
        prefs().edit().putBoolean(WALLPAPER_SHEET_SHOWN, wallpaperSheetSeen).apply();
    }

    public BrowserActivity start() {
        return start(null);
    }

    /** Starts the browser as the system does with the intent (null: from the launcher). */
    public BrowserActivity start(android.content.Intent intent) {
        started = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return activity = started.get();
    }

    /** Types the address in the address bar and sends the keyboard's Go: the active tab opens it. */
    public BrowserTab type(String address) {
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.requestFocus();
        field.setText(address);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper();
        return (BrowserTab) activity.getActiveTab();
    }

    /** Taps the bottom bar's menu button: the main menu sheet. */
    public View openMainMenu() {
        tap(activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button));
        return shown(com.opera.android.mainmenu.MainMenuBottomSheetFragment.class).getView();
    }

    public static void tap(View view) {
        if (!view.isShown()) throw new AssertionError("not shown: " + view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The last shown page (fragment) of the class. */
    public <T extends Fragment> T shown(Class<T> cls) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) found = cls.cast(f);
        }
        if (found == null) throw new AssertionError(cls.getSimpleName() + " is not shown");
        return found;
    }

    /** The shown view with the word, taken up to the view that takes its taps; null if none. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row with the word in the popup menu shown last. */
    public void pick(String word) {
        ListView list = listIn(org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (word.contentEquals(String.valueOf(list.getAdapter().getItem(i))) || hasText(row, word)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) offered.append(list.getAdapter().getItem(i)).append('|');
        throw new AssertionError(word + " is not offered: " + offered);
    }

    private static ListView listIn(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = listIn(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static boolean hasText(View view, String text) {
        boolean found = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = hasText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The server's VPN settings allowing the VPN (bit 1), as a remote config push brings them, taken by the store. */
    public static void pushVpnSettings() throws InterruptedException {
        boolean[] taken = new boolean[1];
        com.opera.android.vpn.VpnSettingsStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).update(
                unnamed.RemoteConfigType.VPN_SETTINGS, 1,
                new com.opera.android.PushedContentHandler.BytesStream(new byte[] {0, 0, 0, 0, 0, 1}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Draws the window, as the screen shows it. */
    public void draw() {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
    }
}
