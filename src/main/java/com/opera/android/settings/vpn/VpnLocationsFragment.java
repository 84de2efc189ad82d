package com.opera.android.settings.vpn;

import androidx.fragment.app.Fragment;

import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;

/**
 * The VPN locations page: its list adapter and the switcher showing the empty view when the list
 * is empty (SwitchingCallbackAdapter kind 6 hands it each new list).
 */
public class VpnLocationsFragment extends Fragment {
    public VpnLocationAdapter adapter;
    public RecyclerViewEmptyViewSwitcher emptyViewSwitcher;
}
