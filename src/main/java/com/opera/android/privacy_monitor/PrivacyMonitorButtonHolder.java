/*
 * A clickable text span that opens the privacy monitor details page. On click it reports an
 * OPEN_DETAILS event to the fragment's presenter, then builds a details fragment from that
 * fragment's view model, item, presenter and incognito flag, and hands it to the parent fragment's
 * page host.
 */
package com.opera.android.privacy_monitor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import unnamed.PageHost;
import unnamed.StatsEvent;
import unnamed.TextLinkUtils;

public final class PrivacyMonitorButtonHolder extends TextLinkUtils.PressableSpan {
    public final PrivacyMonitorFragment fragment;

    public PrivacyMonitorButtonHolder(PrivacyMonitorFragment fragment, @NonNull View widget) {
        super(widget);
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget)
    {
        // The event is reported before the host check, so it is sent even when no page host is
        // found and the details are never shown.
        fragment.presenter.onScrollEvent(StatsEvent.OPEN_DETAILS);
        PrivacyMonitorDetailsFragment details = new PrivacyMonitorDetailsFragment(fragment.viewModel, fragment.item,
                fragment.presenter, fragment.isIncognito);
        // The details page can only be shown when the parent fragment is a page host
        Fragment parent = fragment.getParentFragment();
        PageHost host = parent instanceof PageHost ? (PageHost) parent : null;
        if (host != null) {
            host.showPage(fragment.getParentFragmentManager(), details, true);
        }
    }
}
