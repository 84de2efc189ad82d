package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * The help and feedback page (the settings home's help row, DnsProvider.openHelp): the rows
 * HelpItemsBuilder lists for it, in its order. The FAQ opens the help site, report a problem the
 * bug report form (DnsProvider.sendBugReport) and forums the forums site.
 */
public final class HelpSettingsFragment extends BaseSettingsNewFragment {
    public final DnsProvider host;

    public HelpSettingsFragment(DnsProvider host) {
        super(R.string.settings_help_feedback, null);
        this.host = host;
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        inflater.inflate(R.layout.fragment_help_settings, container, true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.setting_faq).setOnClickListener(v -> host.openFaq());
        view.findViewById(R.id.setting_report_a_problem).setOnClickListener(v -> host.sendBugReport());
        view.findViewById(R.id.setting_opera_forums).setOnClickListener(v -> host.openForums());
    }

    @Override
    public final SearchListener getSearchListener() {
        return host::openSearch;
    }
}
