/*
 * Builds and drives the main privacy monitor view from the shared PrivacyMonitorViewModel.
 * createContentView inflates the layout, checks that every required child view exists and stores
 * them in a binding. onViewCreated then observes the view model's states for the view's lifetime,
 * merges each blocking state with the page URL into a derived value for its switch, and installs
 * click listeners. onViewStateRestored attaches the two blocking switch listeners and
 * onDestroyView removes them and drops the binding, so the switches act on the view model only
 * while the view exists.
 */
package com.opera.android.privacy_monitor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.settings.SettingsListItem;
import com.opera.android.settings.SettingsStatisticView;

import java.text.NumberFormat;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.BrowserEventSink;
import unnamed.ChangeDispatcher;
import unnamed.ChangeListenerC;
import unnamed.ContentFragment;
import unnamed.DispatchAdapter2;
import unnamed.DispatchingCallback;
import unnamed.MultiCallback;
import unnamed.PrivacyMonitorMainContentBinding;
import unnamed.PrivacyMonitorObserver;
import unnamed.PrivacyMonitorUrlObserver;
import unnamed.PrivacyPresenter;
import unnamed.RouteHandler;
import unnamed.ThemeAttributes2;
import unnamed.ThemeColors;
import unnamed.TrackerSwitchCallback;
import unnamed.UrlChangeObserver;
import unnamed.UrlUtils;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/** Fragment that displays privacy monitor main view content. */
public final class PrivacyMonitorFragment extends ContentFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * item, presenter, isIncognito and viewModel are passed unchanged to the details fragment that
     * PrivacyMonitorButtonHolder builds on click.
     */
    public final PrivacyMonitor.Item item;
    public final BrowserEventSink presenter;
    public final boolean isIncognito;
    public final PrivacyMonitorViewModel viewModel;
    /**
     * Set by createContentView and cleared in onDestroyView, so it is non-null only while the view
     * exists; onViewCreated and updateIcon use it without a null check and must run inside that
     * span.
     */
    public PrivacyMonitorMainContentBinding binding;
    /** The meter of the page; shown opened when an entry is opened. */
    public unnamed.MyPrivacyMeterView meterView;
    /** Set when the page stands alone: an entry then opens as a page of its own. */
    public boolean standalone;
    /** The monitor the entries' details are read from. */
    public final PrivacyMonitorViewModel monitor;

    /**
     * viewModel and monitor receive the same model, so reads through either field see the same
     * state.
     */
    public PrivacyMonitorFragment(PrivacyMonitorViewModel model, PrivacyMonitor.Item item, BrowserEventSink presenter,
                           boolean isIncognito) {
        viewModel = model;
        monitor = model;
        this.item = item;
        this.presenter = presenter;
        this.isIncognito = isIncognito;
    }

    /**
     * Returns GONE when ad blocking is off or the URL is not a web URI, otherwise VISIBLE; the
     * enabled check comes first, so with enabled false the result is GONE whatever the URL holds.
     */
    public static int getAdBlockVisibility(LiveData<PrivacyMonitorViewModel.BlockingState> adBlockLiveData,
                                           LiveData<String> url) {
        // The ad block LiveData must already hold a state, since its value is dereferenced without
        // a null check.
        var adBlockState = adBlockLiveData.getValue();
        if (!adBlockState.enabled) {
            return View.GONE;
        }

        var uri = Uri.parse(url.getValue());
        if (!UrlUtils.isWebUri(uri)) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    @Override
    @NonNull
    public final View createContentView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false: the inflated view is returned to the caller rather than added to
        // container here.
        var root = inflater.inflate(R.layout.privacy_monitor_main_content, container, false);
        int id;
        // The lookups are nested so the first missing view, in this order, decides the error;
        // every success path returns inside the block, so leaving it always means id holds the ID
        // of a missing view.
        missing_view: {
            var adBlockTile = (SettingsStatisticView) ViewFinder.findChildViewById(root, R.id.ad_block_tile);
            if (adBlockTile != null) {
                var blockAds = (OperaSwitch) ViewFinder.findChildViewById(root, R.id.block_ads);
                if (blockAds != null) {
                    var blockTrackers = (OperaSwitch) ViewFinder.findChildViewById(root, R.id.block_trackers);
                    if (blockTrackers != null) {
                        var connectionSecurity = (TextView) ViewFinder.findChildViewById(root, R.id.connection_security);
                        if (connectionSecurity != null) {
                            var connectionSecurityHeader = (TextView) ViewFinder.findChildViewById(root, R.id.connection_security_header);
                            if (connectionSecurityHeader != null) {
                                var connectionSecurityIcon = (StylingImageView) ViewFinder.findChildViewById(root, R.id.connection_security_icon);
                                if (connectionSecurityIcon != null) {
                                    var divider = ViewFinder.findChildViewById(root, R.id.divider);
                                    if (divider != null) {
                                        var externalButtonDivider = ViewFinder.findChildViewById(root, R.id.external_app_button_divider);
                                        if (externalButtonDivider != null) {
                                            var permissionsButton = (LinearLayout) ViewFinder.findChildViewById(root, R.id.permissions_button);
                                            if (permissionsButton != null) {
                                                var permissionsStatusButton = (SettingsListItem) ViewFinder.findChildViewById(root, R.id.permissions_status_button);
                                                if (permissionsStatusButton != null) {
                                                    var tileBottomBarrier = (Barrier) ViewFinder.findChildViewById(root, R.id.tile_bottom_barrier);
                                                    if (tileBottomBarrier != null) {
                                                        var trackerBlockTile = (SettingsStatisticView) ViewFinder.findChildViewById(root, R.id.tracker_block_tile);
                                                        if (trackerBlockTile != null) {
                                                            // The layout root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            this.binding = new PrivacyMonitorMainContentBinding((ConstraintLayout) root, adBlockTile, blockAds, blockTrackers, connectionSecurity, connectionSecurityHeader, connectionSecurityIcon, divider, permissionsButton, trackerBlockTile);
                                                            return (ConstraintLayout) root;
                                                        }
                                                        id = R.id.tracker_block_tile;
                                                    } else {
                                                        id = R.id.tile_bottom_barrier;
                                                    }
                                                } else {
                                                    id = R.id.permissions_status_button;
                                                }
                                            } else {
                                                id = R.id.permissions_button;
                                            }
                                        } else {
                                            id = R.id.external_app_button_divider;
                                        }
                                    } else {
                                        id = R.id.divider;
                                    }
                                } else {
                                    id = R.id.connection_security_icon;
                                }
                            } else {
                                id = R.id.connection_security_header;
                            }
                        } else {
                            id = R.id.connection_security;
                        }
                    } else {
                        id = R.id.block_trackers;
                    }
                } else {
                    id = R.id.block_ads;
                }
            } else {
                id = R.id.ad_block_tile;
            }
        }
        // getResourceName yields the full "package:type/entry" name, which makes the error message
        // name the missing view.
        var missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Tints the connection security icon by the current page's security level; needs a live
     * binding and a value in currentBrowser.
     */
    public final void updateIcon() {
        binding.connectionSecurityIcon.setTint(ThemeColors.getSurfaceColors(binding.connectionSecurityIcon.getContext()));
        Context context = binding.connectionSecurityIcon.getContext();
        // currentBrowser is constructed in the view model with PageSecurityInfo.createUnknown() as
        // its starting value, so a level is there before any page info arrives.
        int ordinal = viewModel.currentBrowser.getValue().level.ordinal();
        ColorStateList colors;
        // Only the security level with ordinal 1 gets the success tint, every other level the error tint
        if (ordinal == 1) {
            colors = ThemeAttributes2.resolveColorStateList(context, R.attr.successColor, R.color.success_base);
        } else {
            colors = ThemeColors.getErrorColors(context);
        }
        binding.connectionSecurityIcon.setTint(colors);
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The switch listeners are attached only after the superclass has restored the views'
        // saved state.
        super.onViewStateRestored(savedInstanceState);

        if (binding != null) {
            // Feature 1 is the same bit updateAdBlockState reads as the site's ad blocking flag;
            // the switch's new checked state is passed as the requested state.
            binding.blockAds.listener = operaSwitch -> viewModel.toggleBlockingFlag(1, operaSwitch.isChecked());
            binding.blockTrackers.listener = new TrackerSwitchCallback(0, this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Removing the listeners stops the switches from calling into this fragment and the view
        // model once the view is gone.
        if (binding != null) {
            binding.blockAds.listener = null;
            binding.blockTrackers.listener = null;
        }
        // Cleared here so later code cannot reach views of a destroyed layout.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The ad block tile: activated while blocking is on and acting on this site, with the count.
        viewModel.adBlockState.observe(getViewLifecycleOwner(), state -> {
            SettingsStatisticView tile = binding.adBlockTile;
            tile.setActivated(state.enabled && state.activeOnSite);
            // The state's timestamp is shown with the default locale's number format, e.g. 1234
            // becomes "1,234" in an English locale.
            tile.binding.iconAndText.setText(NumberFormat.getNumberInstance().format(state.timestamp));
        });
        // Every observer is bound to the view lifecycle owner, so LiveData stops delivering when
        // the view is destroyed, the same moment the binding is cleared.
        viewModel.trackerBlockState.observe(getViewLifecycleOwner(), new DispatchingCallback(this, 2));
        viewModel.currentBrowser.observe(getViewLifecycleOwner(), new DispatchAdapter2(this, 9));
        viewModel.allowedHosts.observe(getViewLifecycleOwner(), new RouteHandler(this, 7));
        viewModel.externalUrl.observe(getViewLifecycleOwner(), new UrlChangeObserver(this, 8));

        {
            // The ad block state and the page URL are both added as sources of one derived Integer
            // value, each with an observer that is given both LiveData and the derived value, so a
            // change in either source reaches that value.
            var urlLiveData = viewModel.externalUrl;
            var adBlockLiveData = viewModel.adBlockState;
            var displayLiveData = new PrivacyPresenter<Integer>();
            displayLiveData.addSource(adBlockLiveData, new PrivacyMonitorObserver(this, displayLiveData, adBlockLiveData, urlLiveData));
            displayLiveData.addSource(urlLiveData, new PrivacyMonitorUrlObserver(this, displayLiveData, adBlockLiveData, urlLiveData));

            // The derived value is observed by a callback bound to the block ads switch.
            displayLiveData.observe(getViewLifecycleOwner(),
                new MultiCallback(binding.blockAds, 10));
        }

        {
            // Tracker counterpart of the block above: the same URL LiveData is shared, paired with
            // the tracker blocking state and observed for the block trackers switch.
            var urlLiveData = viewModel.externalUrl;
            var trackerBlockLiveData = viewModel.trackerBlockState;
            var displayLiveData = new PrivacyPresenter<Integer>();
            displayLiveData.addSource(trackerBlockLiveData, new PrivacyMonitorObserver(this, displayLiveData, trackerBlockLiveData, urlLiveData));
            displayLiveData.addSource(urlLiveData, new PrivacyMonitorUrlObserver(this, displayLiveData, trackerBlockLiveData, urlLiveData));

            displayLiveData.observe(getViewLifecycleOwner(),
                new ChangeDispatcher(binding.blockTrackers, 7));
        }

        // Both tiles and the permissions button get click listeners bound to this fragment.
        binding.adBlockTile.setOnClickListener(new ChangeListenerC(this,
            11));
        binding.trackerBlockTile.setOnClickListener(new ActionClickListener2(this, 10));
        binding.permissionsButton.setOnClickListener(new ViewClickHandler(this, 10));

        // The icon's theme handling is passed a callback bound to this fragment.
        ViewUtils.applyThemeAndNotify(binding.connectionSecurityIcon, new ActionClickListener3(this, 2));
    }

    /** The search text and filter the shown results were last narrowed to. */
    public String resultsQuery;
    /**
     * Set together with resultsQuery by updateResults.
     */
    public String resultsFilter;

    /** Reruns the filter: keeps the search text and the filter state the results follow. */
    public final void updateResults(String query, String filter) {
        // Only the two fields are stored; nothing in this method redraws or refilters the results.
        this.resultsQuery = query;
        this.resultsFilter = filter;
    }
}
