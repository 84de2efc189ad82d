package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.SettingsManager;

/**
 * The ad blocker's options (the ones AdBlockingSettingsItem lists: acceptable ads, block cookie
 * dialogs, accept cookie dialogs), shown on the ad blocking settings page (AdSettingsFragment):
 * each switch shows and writes its setting; the banner blocker switch writes "banner_blocker"
 * (SwitchCheckListener kind 1).
 */
public final class AdBlockingSettingsFragment extends Fragment {
    public SettingsManager settings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settings = OperaApplication.fromContext(context).getSettingsManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ad_blocking_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OperaSwitch acceptableAds = view.findViewById(R.id.acceptable_ads);
        acceptableAds.setChecked(settings.getAcceptAcceptableAds());
        acceptableAds.listener = operaSwitch -> settings.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "adblocking_aa");
        OperaSwitch blockCookieDialogs = view.findViewById(R.id.block_cookie_dialogs);
        blockCookieDialogs.setChecked(settings.getIntPref("banner_blocker") != 0);
        blockCookieDialogs.listener = new SwitchCheckListener(1, this);
        OperaSwitch acceptCookieDialogs = view.findViewById(R.id.accept_cookie_dialogs);
        acceptCookieDialogs.setChecked(settings.getIntPref("banner_auto_accept") != 0);
        acceptCookieDialogs.listener = operaSwitch -> settings.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "banner_auto_accept");
    }
}
