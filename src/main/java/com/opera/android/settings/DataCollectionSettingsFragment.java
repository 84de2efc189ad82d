/*
 * Builds the data collection settings screen. onCreateView inflates the layout, checks that every
 * required view exists and may add highlight arguments for the news personalization switches.
 * onViewCreated then loads each switch's checked state from the SettingsManager and attaches a
 * SettingSwitchListener. A SettingsChangeListener, registered in onViewCreated and removed in
 * onDestroyView, keeps the switches in step with later setting changes and requests pushed-content
 * updates for some keys. A NewsBlockingPersonalizationTracker observes the view lifecycle and
 * records in an int setting whether personalized ads were turned on or off, while binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.opera.android.settings;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.ui.UiBridge;

import unnamed.DataCollectionBinding;
import unnamed.FragmentViewHighlightHelper;
import unnamed.SettingsFragmentListener;
import unnamed.SettingSwitchListener;
import unnamed.SettingsListener;
import unnamed.ThemeApplier;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class DataCollectionSettingsFragment extends BaseSettingsNewFragment {
    public static final int DEFAULT_INDEX = 0;
    public DataCollectionBinding binding;
    /**
     * Registered in onViewCreated and removed in onDestroyView, so it touches binding only while
     * the view exists.
     */
    public final SettingsChangeListener settingsChangeListener = new SettingsChangeListener();

    /**
     * Built with this fragment and handed out by getSearchListener.
     */
    public final SettingsFragmentListener blockingTracker = new SettingsFragmentListener(this);
    /**
     * Follows the personalized ads value, writing 0 to news_is_blocked_by_personalization_change
     * when it becomes enabled and 1 when it becomes disabled. It listens to settings from the view
     * lifecycle's onCreate to its onDestroy.
     */
    public static class NewsBlockingPersonalizationTracker extends UiBridge implements SettingsListener {
        /**
         * Last personalized ads value seen, seeded in the constructor so that only real changes
         * are written.
         */
        public boolean blockedByPersonalization;
        public final SettingsManager settingsManager;

        public NewsBlockingPersonalizationTracker(SettingsManager settingsManager) {
            this.settingsManager = settingsManager;
            this.blockedByPersonalization = settingsManager.getPersonalizedAds();
        }

        @Override
        public final void onSettingChanged(String key) {
            // Only the keys compared here lead to a check; every other key is ignored.
            if (key.equals("") || key.equals("")) {
                boolean adPersonalizationEnabled = settingsManager.getPersonalizedAds();
                // Comparing with the cached value means repeated notifications carrying the same
                // value write nothing.
                if (adPersonalizationEnabled != blockedByPersonalization) {
                    blockedByPersonalization = adPersonalizationEnabled;
                    settingsManager.setIntSetting(adPersonalizationEnabled ? 0 : 1, "news_is_blocked_by_personalization_change");
                }
            }
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // Removing itself both from the lifecycle and from the settings listeners leaves no
            // reference behind once the view is destroyed.
            owner.getLifecycle().removeObserver(this);
            settingsManager.removeListener(this);
        }

        @Override
        public final void onCreate(LifecycleOwner owner) {
            // Listening starts when the view lifecycle is created; onDestroy undoes it.
            settingsManager.addListener(this);
        }
    }

    public final class SettingsChangeListener implements SettingsListener {
        @Override
        public final void onSettingChanged(String key) {
            int c;
            // Maps the key to a case number by hash code followed by equals, so a different key
            // with the same hash still ends at -1, and -1 means the key is ignored.
            switch (key.hashCode()) {
                case -853878847:
                    if (key.equals("personalized_ads")) {
                        c = 0;
                        break;
                    }
                    c = -1;
                    break;
                case -700051998:
                    if (key.equals("")) {
                        c = 1;
                        break;
                    }
                    c = -1;
                    break;
                case 24401472:
                    if (key.equals("")) {
                        c = 2;
                        break;
                    }
                    c = -1;
                    break;
                case 810894546:
                    if (key.equals("")) {
                        c = 3;
                        break;
                    }
                    c = -1;
                    break;
                case 1552571949:
                    if (key.equals("enable_newsfeed")) {
                        c = 4;
                        break;
                    }
                    c = -1;
                    break;
                default:
                    c = -1;
                    break;
            }

            // Case 0 refreshes the ads switch, 1 and 2 request a pushed-content update, 3 rebinds
            // the personalized news switch and then the ads switch, and 4 enables or disables the
            // two news switches.
            if (c == 0) {
                DataCollectionSettingsFragment.this.updatePersonalizedAdsSwitch();
            } else if (c == 1 || c == 2) {
                OperaApplication.fromContext(DataCollectionSettingsFragment.this.getContext()).getPushedContentHandler().requestUpdate(true, null);
            } else if (c == 3) {
                OperaSwitch personalizedNewsSwitch = DataCollectionSettingsFragment.this.binding.settingsAllowPersonalizedNews;
                boolean isAdPersonalizationFlagSet = DataCollectionSettingsFragment.this.getSettingsManager().hasStoredFlag();
                // Tag, then checked state, then listener, the same order as in onViewCreated, so
                // the refresh happens before the new listener is attached.
                personalizedNewsSwitch.setTag("");
                personalizedNewsSwitch.setChecked(isAdPersonalizationFlagSet);
                personalizedNewsSwitch.listener = new SettingSwitchListener();
                DataCollectionSettingsFragment.this.updatePersonalizedAdsSwitch();
            } else if (c == 4) {
                // The two news switches are usable only while the newsfeed is enabled;
                // onViewCreated applies the same rule.
                boolean isNewsfeedEnabled = DataCollectionSettingsFragment.this.getSettingsManager().isNewsfeedEnabled();
                DataCollectionSettingsFragment.this.binding.settingsAllowPersonalizedNews.setEnabled(isNewsfeedEnabled);
                DataCollectionSettingsFragment.this.binding.settingsNewsTopics.setEnabled(isNewsfeedEnabled);
            }
        }
    }

    public DataCollectionSettingsFragment() {
        super(R.string.settings_data_collection_title, null);
    }

    public final SettingsManager getSettingsManager() {
        // requireContext throws when the fragment is not attached, so callers must run while it
        // is.
        return ((OperaApplication) requireContext().getApplicationContext()).getSettingsManager();
    }

    /**
     * Rebinds the ads switch under the personalized_ads key from the current value; called at
     * setup and by change cases 0 and 3.
     */
    public final void updatePersonalizedAdsSwitch() {
        OperaSwitch personalizedAdsSwitch = this.binding.settingsAllowPersonalizedAds;
        boolean personalizedAds = getSettingsManager().getPersonalizedAds();
        personalizedAdsSwitch.setTag("personalized_ads");
        personalizedAdsSwitch.setChecked(personalizedAds);
        personalizedAdsSwitch.listener = new SettingSwitchListener();
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return this.blockingTracker;
    }


    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        // Stays 0 when the preference and the stored flag agree, and becomes 1 when they differ.
        int highlightMode = 0;
        View view = inflater.inflate(R.layout.settings_data_collection, container, false);
        container.addView(view);
        // i tracks the ID being looked up, so the exception below names the first missing view.
        int i = R.id.illustration;
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.illustration);
        if (imageView != null) {
            i = R.id.settings_allow_personalized_ads;
            OperaSwitch operaSwitch = (OperaSwitch) ViewFinder.findView(view, R.id.settings_allow_personalized_ads);
            if (operaSwitch != null) {
                i = R.id.settings_allow_personalized_news;
                OperaSwitch operaSwitch2 = (OperaSwitch) ViewFinder.findView(view, R.id.settings_allow_personalized_news);
                if (operaSwitch2 != null) {
                    i = R.id.settings_general_interests;
                    OperaSwitch operaSwitch3 = (OperaSwitch) ViewFinder.findView(view, R.id.settings_general_interests);
                    if (operaSwitch3 != null) {
                        i = R.id.settings_location;
                        OperaSwitch operaSwitch4 = (OperaSwitch) ViewFinder.findView(view, R.id.settings_location);
                        if (operaSwitch4 != null) {
                            i = R.id.settings_news_topics;
                            OperaSwitch operaSwitch5 = (OperaSwitch) ViewFinder.findView(view, R.id.settings_news_topics);
                            if (operaSwitch5 != null) {
                                i = R.id.settings_usage_statistics;
                                OperaSwitch operaSwitch6 = (OperaSwitch) ViewFinder.findView(view, R.id.settings_usage_statistics);
                                if (operaSwitch6 != null) {
                                    i = R.id.switches;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.switches);
                                    if (linearLayout != null) {
                                        this.binding = new DataCollectionBinding((ConstraintLayout) view, imageView, operaSwitch, operaSwitch2, operaSwitch3, operaSwitch4, operaSwitch5, operaSwitch6);
                                        BaseBundle arguments = getArguments();
                                        // A missing arguments bundle counts as false.
                                        if (arguments != null ? arguments.getBoolean("DataCollectionSettingsFragment.highlight_news_personalization_consents", false) : false) {
                                            // Removing the flag makes the highlight a one-time
                                            // request, so recreating the view with the same
                                            // arguments doesn't ask for it again.
                                            requireArguments().remove("DataCollectionSettingsFragment.highlight_news_personalization_consents");
                                            boolean prefEnabled = getSettingsManager().getBooleanPref("");
                                            int[] targetIds;
                                            // Example: preference true and flag true keep mode 0
                                            // with news topics first. Preference true and flag
                                            // false give mode 1 with personalized news first, and
                                            // preference false with flag true give mode 1 with
                                            // news topics first.
                                            if (prefEnabled == getSettingsManager().hasStoredFlag()) {
                                                targetIds = new int[]{this.binding.settingsNewsTopics.getId(), this.binding.settingsAllowPersonalizedNews.getId()};
                                            } else {
                                                targetIds = !prefEnabled ? new int[]{this.binding.settingsNewsTopics.getId(), this.binding.settingsAllowPersonalizedNews.getId()} : new int[]{this.binding.settingsAllowPersonalizedNews.getId(), this.binding.settingsNewsTopics.getId()};
                                                highlightMode = 1;
                                            }
                                            // When the built bundle is not null, it is merged into
                                            // this fragment's arguments.
                                            Bundle build = FragmentViewHighlightHelper.Companion.createHighlightArgs(highlightMode, targetIds);
                                            if (build != null) {
                                                requireArguments().putAll(build);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tying the tracker to the view lifecycle stops its listening when the view is destroyed,
        // even if the fragment lives on.
        getViewLifecycleOwner().getLifecycle().addObserver(new NewsBlockingPersonalizationTracker(getSettingsManager()));
        // Registered only after binding exists, and removed in onDestroyView before binding is
        // cleared.
        getSettingsManager().addListener(this.settingsChangeListener);
        // Every switch goes through the same three steps: tag, checked state from the settings,
        // then a fresh SettingSwitchListener attached last.
        OperaSwitch usageStatisticsSwitch = this.binding.settingsUsageStatistics;
        boolean usageStatisticsChecked = getSettingsManager().getBooleanPref("");
        usageStatisticsSwitch.setTag("");
        usageStatisticsSwitch.setChecked(usageStatisticsChecked);
        usageStatisticsSwitch.listener = new SettingSwitchListener();
        OperaSwitch generalInterestsSwitch = this.binding.settingsGeneralInterests;
        boolean generalInterestsChecked = getSettingsManager().getBooleanPref("");
        generalInterestsSwitch.setTag("");
        generalInterestsSwitch.setChecked(generalInterestsChecked);
        generalInterestsSwitch.listener = new SettingSwitchListener();
        OperaSwitch newsTopicsSwitch = this.binding.settingsNewsTopics;
        boolean newsTopicsChecked = getSettingsManager().getBooleanPref("");
        newsTopicsSwitch.setTag("");
        newsTopicsSwitch.setChecked(newsTopicsChecked);
        newsTopicsSwitch.listener = new SettingSwitchListener();
        OperaSwitch locationSwitch = this.binding.settingsLocation;
        boolean locationChecked = getSettingsManager().getBooleanPref("");
        locationSwitch.setTag("");
        locationSwitch.setChecked(locationChecked);
        locationSwitch.listener = new SettingSwitchListener();
        // This switch reflects hasStoredFlag rather than a boolean preference.
        OperaSwitch personalizedNewsSwitch = this.binding.settingsAllowPersonalizedNews;
        boolean isAdPersonalizationFlagSet = getSettingsManager().hasStoredFlag();
        personalizedNewsSwitch.setTag("");
        personalizedNewsSwitch.setChecked(isAdPersonalizationFlagSet);
        personalizedNewsSwitch.listener = new SettingSwitchListener();
        updatePersonalizedAdsSwitch();
        // Same enable rule as case 4 of SettingsChangeListener.
        boolean isNewsfeedEnabled2 = getSettingsManager().isNewsfeedEnabled();
        this.binding.settingsAllowPersonalizedNews.setEnabled(isNewsfeedEnabled2);
        this.binding.settingsNewsTopics.setEnabled(isNewsfeedEnabled2);
        ViewUtils.applyTheme(this.binding.illustration, new ThemeApplier(this, 10));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregister before clearing binding so a later setting change cannot reach a null
        // binding.
        getSettingsManager().removeListener(this.settingsChangeListener);
        this.binding = null;
    }
}
