package unnamed;

import androidx.fragment.app.Fragment;

/** A leads ad's disclaimer shown as a screen: the ad and who is told the user's answer. */
public final class LeadsDisclaimerFragment extends Fragment {
    public final AdItem ad;
    public final LeadsDisclaimer.Callback callback;

    public LeadsDisclaimerFragment(AdItem ad, LeadsDisclaimer.Callback callback) {
        this.ad = ad;
        this.callback = callback;
    }
}
