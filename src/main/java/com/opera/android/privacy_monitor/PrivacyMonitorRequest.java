package com.opera.android.privacy_monitor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.browser.operb.R;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.ui.UiDialogFragment;

import unnamed.BrowserEventSink;
import unnamed.PageHost;

/**
 * The privacy monitor panel the omnibar opens for the active tab: a popup pointing at anchor,
 * or a dialog when there is no anchor (isDialog). state is the panel's view model; the omnibar
 * detaches it when the panel finishes. Its first page is the monitor's main view
 * (PrivacyMonitorFragment); the pages it opens (permissions, details) take its place.
 */
public final class PrivacyMonitorRequest extends UiDialogFragment implements PageHost {
    public final AnchoringViewGroup.Anchor anchor;
    public final PrivacyMonitorViewModel state;
    public final BrowserEventSink eventSink;
    public final boolean isDialog;
    /** The omnibar's mode (1: the bar is shown as a dialog). */
    public final int mode;

    public PrivacyMonitorRequest(AnchoringViewGroup.Anchor anchor, PrivacyMonitorViewModel state,
            BrowserEventSink eventSink, boolean isDialog, int mode) {
        this.anchor = anchor;
        this.state = state;
        this.eventSink = eventSink;
        this.isDialog = isDialog;
        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sheet = inflater.inflate(R.layout.privacy_monitor_sheet, container, false);
        if (isDialog) {
            return sheet;
        }
        // A popup: the sheet stands under its anchor over the whole window; a tap beside it closes it.
        AnchoringViewGroup popup = new AnchoringViewGroup(inflater.getContext(), null);
        popup.anchor = anchor;
        popup.addView(sheet);
        popup.setOnClickListener(view -> dismissByUser());
        return popup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.privacy_monitor_page) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.privacy_monitor_page, new PrivacyMonitorFragment(state, new PrivacyMonitor.Item(),
                            eventSink, state.isPrivate.getValue()))
                    .commitNow();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (!isDialog) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // The top sheet takes the window's width (PrivacyMonitorTopSheetLayout keeps it on phones).
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showPage(FragmentManager fragmentManager, Fragment page, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.privacy_monitor_page, page);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void dismiss(FragmentManager fragmentManager) {
        dismissByUser();
    }
}
