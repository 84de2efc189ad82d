package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;

/**
 * The ad blocking settings page, opened from the settings home's and the security settings' ad
 * blocking rows (SettingsActions.openAdSettings): the block ads switch, which shows and writes
 * the ad blocking setting, over the ad blocker's options (AdBlockingSettingsFragment).
 */
public final class AdSettingsFragment extends BaseSettingsNewFragment {
    public SettingsManager settings;

    public AdSettingsFragment() {
        super(R.string.settings_ad_blocking_enable_button, null);
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        inflater.inflate(R.layout.fragment_ad_settings, container, true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settings = OperaApplication.fromContext(requireContext()).getSettingsManager();
        OperaSwitch blockAds = view.findViewById(R.id.block_ads);
        blockAds.setChecked(settings.getAdBlocking());
        blockAds.listener = operaSwitch -> settings.setAdBlocking(operaSwitch.isChecked());
        if (getChildFragmentManager().findFragmentById(R.id.ad_blocking_options) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.ad_blocking_options, new AdBlockingSettingsFragment()).commit();
        }
    }

    @Override
    public final SearchListener getSearchListener() {
        return () -> ((BrowserActivity) requireActivity()).getService(DnsProvider.class).openSearch();
    }
}
