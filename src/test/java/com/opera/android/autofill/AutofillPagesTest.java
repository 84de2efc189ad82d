package com.opera.android.autofill;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Settings > Personal data > Addresses: an address saved in the editor shows as a row of the list. */
@RunWith(RobolectricTestRunner.class)
public class AutofillPagesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void anAddressSavedInTheEditorShowsOnTheAddressesPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's Settings opens the settings page.
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        for (int row : new int[] {R.id.settings_personal_data, R.id.settings_addresses, R.id.settings_add_address}) {
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            pages.get(pages.size() - 1).getView().findViewById(row).performClick();
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        layOut(root);
        ((TextInputLayout) find(root, "Name", true)).getEditText().setText("Kari Nordmann");
        find(root, "Save", false).performClick();
        ShadowLooper.idleMainLooper();
        layOut(root);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertNotNull(find(root, "Kari Nordmann", false));
        // The address saved is removed again (the saved addresses outlive the test).
        AutofillManager autofill = activity.autofillData().autofillManager;
        autofill.getAddresses(addresses -> addresses.stream().filter(address -> "Kari Nordmann".equals(address.fullName))
                .forEach(address -> autofill.removeAddress(address.getGuid())));
        controller.destroy();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The shown text view with the text, or the shown input field with it as its hint. */
    static View find(View view, String text, boolean hint) {
        if (hint ? view instanceof TextInputLayout && String.valueOf(((TextInputLayout) view).getHint()).startsWith(text)
                : view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, hint);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }
}
