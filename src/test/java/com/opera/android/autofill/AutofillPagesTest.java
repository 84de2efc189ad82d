package com.opera.android.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AutofillPagesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void personalDataPagesOpenAndTheAddressesPageListsTheSavedAddress() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // A new address (no guid yet), saved as the address editor saves it.
        Address address = new Address("", "Ann Lee", "", "1 Main St", "", "Oslo", "", "0150", "", "NO", "", "", "", "", false);
        activity.autofillData().autofillManager.saveAddress(address, guid -> { });
        // As the personal data page's passwords and contact info rows ask its view model.
        unnamed.PersonalDataViewModel personalData = new ViewModelProvider(activity, activity.getViewModelFactory())
                .get(unnamed.PersonalDataViewModel.class);
        personalData.actions.trigger();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity, unnamed.PasswordsSettingsFragment.class).getView());
        personalData.navigator.onItemSelected();
        ShadowLooper.idleMainLooper();
        unnamed.AddressesSettingsFragment page = find(activity, unnamed.AddressesSettingsFragment.class);
        // The engine stand-in's saved addresses outlive each test: the new one is the last.
        assertEquals("Ann Lee", page.adapter.items.get(page.adapter.items.size() - 1).getFullName());
        controller.destroy();
    }

    static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }
}
