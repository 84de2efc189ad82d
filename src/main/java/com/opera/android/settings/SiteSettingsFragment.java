/*
 * Settings screen for site permissions that inflates site_settings_main, binds thirteen
 * StatusButton rows into a SiteSettingsMainBinding and gives each row its own click listener.
 * onCreateView must run before onViewCreated, because the listeners and the state observer are
 * attached through binding; onDestroyView drops the binding again. The screen's search listener is
 * the SettingsFragmentListener held in callbacks, and stateProvider supplies the state that is
 * observed while the view exists.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener2;
import unnamed.CallbackAdapter5;
import unnamed.ChangeListenerC;
import unnamed.ClickHandler8;
import unnamed.ClickListener;
import unnamed.ClickListenerC;
import unnamed.DrawableUtils2;
import unnamed.PrimaryClickListener;
import unnamed.ResultSource;
import unnamed.SettingsFragmentListener;
import unnamed.SiteSettingsClickAction;
import unnamed.SiteSettingsClickHandler;
import unnamed.SiteSettingsController;
import unnamed.SiteSettingsMainBinding;
import unnamed.StateViewModel;
import unnamed.ToggleClickAction;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public final class SiteSettingsFragment extends BaseSettingsNewFragment {
    public static final int FLAG_NONE = 0;
    /**
     * Set only when onCreateView finds every required button, and set back to null in
     * onDestroyView, so it is non-null only while the view exists.
     */
    public SiteSettingsMainBinding binding;
    public final SiteSettingsController settingsStore;
    /**
     * Declared as ResultSource although the constructor takes a StateViewModel; onViewCreated
     * reads its state.
     */
    public final ResultSource stateProvider;
    /**
     * Built with this fragment at construction and returned by getSearchListener, so every call
     * hands out the same instance.
     */
    public final SettingsFragmentListener callbacks = new SettingsFragmentListener(this);

    public SiteSettingsFragment(SiteSettingsController settingsController,
                                   StateViewModel stateProvider) {
        super(R.string.site_settings_title, null);

        settingsStore = settingsController;
        this.stateProvider = stateProvider;
    }

    @Override
    public final void onCreateView(LayoutInflater inflater,
                                   ViewGroup container) {
        super.onCreateView(inflater, container);

        // Inflated with attachToRoot false and added to the container by hand on the next line, so
        // root is the inflated layout itself and can be cast to LinearLayout.
        View root = inflater.inflate(R.layout.site_settings_main, container, false);
        container.addView(root);
        // id names the view being looked up at that moment, and a null lookup falls through the
        // nesting to the throw, which reports that id. For example, if site_settings_camera is
        // absent, id was set to the camera id just before its lookup, so the message names that
        // resource.
        int id = R.id.site_settings_adblock;
        // Each lookup runs only after every earlier one succeeded, so only the first missing view
        // is reported even when several are absent.
        StatusButton adBlock = (StatusButton) ViewFinder.findChild(root, R.id.site_settings_adblock);
        if (adBlock != null) {
            id = R.id.site_settings_all_microphone;
            StatusButton allMicrophone =
                    (StatusButton) ViewFinder.findChild(root, R.id.site_settings_all_microphone);
            if (allMicrophone != null) {
                id = R.id.site_settings_all_sites;
                StatusButton allSites = (StatusButton) ViewFinder.findChild(root, R.id.site_settings_all_sites);
                if (allSites != null) {
                    id = R.id.site_settings_automatic_downloads;
                    StatusButton autoDownload =
                            (StatusButton) ViewFinder.findChild(root, R.id.site_settings_automatic_downloads);
                    if (autoDownload != null) {
                        id = R.id.site_settings_camera;
                        StatusButton camera = (StatusButton) ViewFinder.findChild(root, R.id.site_settings_camera);
                        if (camera != null) {
                            id = R.id.site_settings_external_apps;
                            StatusButton externalApps =
                                    (StatusButton) ViewFinder.findChild(root, R.id.site_settings_external_apps);
                            if (externalApps != null) {
                                id = R.id.site_settings_location;
                                StatusButton location =
                                        (StatusButton) ViewFinder.findChild(root, R.id.site_settings_location);
                                if (location != null) {
                                    id = R.id.site_settings_notifications;
                                    StatusButton notifications =
                                            (StatusButton) ViewFinder.findChild(root, R.id.site_settings_notifications);
                                    if (notifications != null) {
                                        id = R.id.site_settings_protected_media_identifier;
                                        StatusButton pmi =
                                                (StatusButton) ViewFinder.findChild(root, R.id.site_settings_protected_media_identifier);
                                        if (pmi != null) {
                                            id = R.id.site_settings_tracker_blocking;
                                            StatusButton trackerBlocking =
                                                    (StatusButton) ViewFinder.findChild(root, R.id.site_settings_tracker_blocking);
                                            if (trackerBlocking != null) {
                                                id = R.id.site_settings_translate_web_pages;
                                                StatusButton translator =
                                                        (StatusButton) ViewFinder.findChild(root, R.id.site_settings_translate_web_pages);
                                                if (translator != null) {
                                                    id = R.id.site_settings_web3;
                                                    StatusButton web3 =
                                                            (StatusButton) ViewFinder.findChild(root, R.id.site_settings_web3);
                                                    if (web3 != null) {
                                                        id = R.id.site_settings_web3_network;
                                                        StatusButton web3Networks =
                                                                (StatusButton) ViewFinder.findChild(root, R.id.site_settings_web3_network);
                                                        if (web3Networks != null) {
                                                            // Reached only when all thirteen buttons were found;
                                                            // the binding receives root and the buttons in this
                                                            // order.
                                                            binding = new SiteSettingsMainBinding((LinearLayout) root,
                                                                    adBlock, allMicrophone, allSites,
                                                                    autoDownload, camera, externalApps,
                                                                    location, notifications, pmi,
                                                                    trackerBlocking, translator, web3,
                                                                    web3Networks);

                                                            // This return is the only way out of the method
                                                            // without the exception below.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return callbacks;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps the binding from outliving the views it was built from; any
        // use before the next onCreateView sees null.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is already set here, because onCreateView either built it or threw.
        super.onViewCreated(view, savedInstanceState);

        // Each of the thirteen rows gets a separate listener built with this fragment and a
        // number; two classes appear twice with different numbers (SiteSettingsClickAction with 0
        // and 1, SiteSettingsClickHandler with 1 and 0), so the number is what tells those
        // instances apart.
        binding.siteSettingsAllSites.setOnClickListener(new SiteSettingsClickAction(this, 0));
        binding.siteSettingsLocation.setOnClickListener(new ChangeListenerC(this, 13));
        binding.siteSettingsNotifications.setOnClickListener(new ActionClickListener2(this, 13));
        binding.siteSettingsCamera.setOnClickListener(new ViewClickHandler(this, 14));
        binding.siteSettingsAllMicrophone.setOnClickListener(new ActionClickListener(this, 17));
        binding.siteSettingsExternalApps.setOnClickListener(new ClickListener(this, 18));
        binding.siteSettingsProtectedMediaIdentifier.setOnClickListener(new ClickHandler8(this, 2));
        binding.siteSettingsAutomaticDownloads.setOnClickListener(new PrimaryClickListener(this, 3));
        binding.siteSettingsAdblock.setOnClickListener(new SiteSettingsClickAction(this, 1));
        binding.siteSettingsTrackerBlocking.setOnClickListener(new SiteSettingsClickHandler(this, 1));
        binding.siteSettingsWeb3.setOnClickListener(new SiteSettingsClickHandler(this, 0));
        binding.siteSettingsWeb3Network.setOnClickListener(new ToggleClickAction(this, 3));
        binding.siteSettingsTranslateWebPages.setOnClickListener(new ClickListenerC(this, 18));

        // Built with this fragment and a number, in the same way as the row listeners.
        CallbackAdapter5 callback =
                new CallbackAdapter5(this, 4);

        // Handed the view's lifecycle owner rather than the fragment, matching the lifetime of
        // binding.rootView that is passed alongside it.
        DrawableUtils2.observeState(stateProvider.getState(),
                getViewLifecycleOwner(), binding.rootView, callback);
    }
}
