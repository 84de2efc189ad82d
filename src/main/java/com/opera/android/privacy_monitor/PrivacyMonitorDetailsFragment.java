package com.opera.android.privacy_monitor;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabManager;

import unnamed.BrowserEventSink;
import unnamed.PageHost;

/**
 * The privacy monitor's details page for one item, shown on the parent PageHost
 * (PrivacyMonitorButtonHolder). Its site-settings button (ViewClickHandler kind 9) reports to
 * eventSink, opens the active tab's site permissions and dismisses this page.
 */
public final class PrivacyMonitorDetailsFragment extends Fragment {
    public final PrivacyMonitorViewModel viewModel;
    public final PrivacyMonitor.Item item;
    public final BrowserEventSink eventSink;
    public final boolean isIncognito;
    /** The tabs of the activity this page is attached to; null while detached. */
    public TabManager browserView;

    public PrivacyMonitorDetailsFragment(PrivacyMonitorViewModel viewModel, PrivacyMonitor.Item item,
            BrowserEventSink eventSink, boolean isIncognito) {
        this.viewModel = viewModel;
        this.item = item;
        this.eventSink = eventSink;
        this.isIncognito = isIncognito;
    }

    /** An entry's details, opened from the privacy monitor page. */
    public PrivacyMonitorDetailsFragment(PrivacyMonitor.Item item, PrivacyMonitorViewModel viewModel) {
        this(viewModel, item, null, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BrowserActivity) {
            browserView = ((BrowserActivity) context).tabManager;
        }
    }

    @Override
    public void onDetach() {
        browserView = null;
        super.onDetach();
    }

    /** Closes this page through the PageHost that shows it. */
    public final void dismiss() {
        Fragment parent = getParentFragment();
        if (parent instanceof PageHost) {
            ((PageHost) parent).dismiss(getParentFragmentManager());
        }
    }
}
