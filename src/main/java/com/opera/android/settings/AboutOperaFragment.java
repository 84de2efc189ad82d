/*
 * Settings page showing the app version, installation id, pushed-content update status and several
 * clickable rows, plus an optional updates entry. onCreateView binds the views, throwing if any
 * required one is missing, and fills their statuses and click handlers. onDestroyView drops the
 * binding, so late callbacks can see the view is gone. getLastUpdateInfo builds the status text
 * from pushed-content preferences. ForceCheckForPushedContentCallback refreshes that text when a
 * check finishes. AboutTabProvider describes this page for a tab list and hides one entry by the
 * same installer rule the fragment uses.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.custom_views.LinkSettingsItem;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.PackageUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.AboutOperaBinding;
import unnamed.BuildInfo;
import unnamed.ClickHandler3;
import unnamed.ChangeListenerC;
import unnamed.ActionClickListener2;
import unnamed.ClickListenerE;
import unnamed.ConstantNames;
import unnamed.CrashCounter;
import unnamed.DnsProvider;
import unnamed.FilteredIntSet;
import unnamed.LiveDataHolder;
import unnamed.NodeHandlerKey;
import unnamed.PagedDataBase;
import unnamed.SettingsMenuInitializer;
import unnamed.SelectedIdsSetter;
import unnamed.TabBuilder;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public class AboutOperaFragment extends BaseSettingsNewFragment {
    /**
     * Shared by all instances. The pattern gives year, month and day, an underscore, then hours
     * and minutes, always in UTC whatever the device locale.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    static {
        DATE_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.ROOT);
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public AboutOperaBinding binding;

    /**
     * Null with the no-argument constructor. The page then gets no menu and search does nothing.
     */
    @Nullable public final DnsProvider callback;

    public AboutOperaFragment() {
        this(null);
    }

    public AboutOperaFragment(@Nullable DnsProvider callback) {
        super(0, callback == null ? 0 : R.menu.base_settings_menu);
        this.callback = callback;
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);
        View view = inflater.inflate(R.layout.about_opera_fragment, container, false);
        container.addView(view);

        LinearLayout root = (LinearLayout) view;
        // Holds the id last looked up, so the exception below names the first view that was not
        // found. Each successful lookup advances it to the next id.
        int missingId = R.id.settings_configuration;
        StatusButton configurationButton =
                (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_configuration);
        if (configurationButton != null) {
            missingId = R.id.settings_eula;
            StatusButton eulaButton = (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_eula);
            if (eulaButton != null) {
                missingId = R.id.settings_installation_id;
                StatusButton installationIdButton =
                        (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_installation_id);
                if (installationIdButton != null) {
                    missingId = R.id.settings_privacy_statement;
                    StatusButton privacyButton =
                            (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_privacy_statement);
                    if (privacyButton != null) {
                        missingId = R.id.settings_terms;
                        StatusButton termsButton =
                                (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_terms);
                        if (termsButton != null) {
                            missingId = R.id.settings_third_party;
                            StatusButton thirdPartyButton =
                                    (StatusButton) ViewFinder.findChildViewById(view, R.id.settings_third_party);
                            if (thirdPartyButton != null) {
                                missingId = R.id.settings_updates;
                                LinkSettingsItem updatesItem =
                                        (LinkSettingsItem) ViewFinder.findChildViewById(view, R.id.settings_updates);
                                if (updatesItem != null) {
                                    missingId = R.id.settings_updates_section;
                                    LinearLayout updatesSectionLayout = (LinearLayout) ViewFinder.findChildViewById(
                                            view, R.id.settings_updates_section);
                                    if (updatesSectionLayout != null) {
                                        missingId = R.id.settings_version;
                                        StatusButton versionButton = (StatusButton) ViewFinder.findChildViewById(
                                                view, R.id.settings_version);
                                        if (versionButton != null) {
                                            // Reached only when all nine views exist.
                                            binding = new AboutOperaBinding(root, configurationButton, eulaButton,
                                                    installationIdButton, privacyButton, termsButton,
                                                    thirdPartyButton, updatesItem, updatesSectionLayout,
                                                    versionButton);
                                            binding.version.setStatus(PackageUtils.getVersionName(requireContext()));
                                            binding.eula.setOnClickListener(new ClickHandler3(this, 10));
                                            binding.privacy.setOnClickListener(new ChangeListenerC(this,
                                                    12));
                                            binding.terms.setOnClickListener(new ActionClickListener2(this, 11));
                                            binding.thirdParty.setOnClickListener(new ViewClickHandler(this, 11));
                                            StatusButton installationId = binding.installationId;
                                            SharedPreferences preferences = CrashCounter.getPreferences();
                                            String installationIdValue;
                                            // Read and generation happen under one lock, so they
                                            // do not interleave with other code holding
                                            // CrashCounter.lock.
                                            synchronized (CrashCounter.lock) {
                                                installationIdValue =
                                                        preferences.getString("installation_id", null);
                                                // Both a missing and an empty stored id cause a new
                                                // one to be generated.
                                                if (TextUtils.isEmpty(installationIdValue)) {
                                                    installationIdValue =
                                                            CrashCounter.generateInstallationId(preferences);
                                                }
                                            }
                                            installationId.setStatus(installationIdValue);
                                            installationId.setOnClickListener(new AboutUpdateClickAction());
                                            StatusButton configuration = binding.configuration;
                                            configuration.setStatus(getLastUpdateInfo());
                                            configuration.setOnClickListener(new AboutForceCheckAction(this));
                                            View update = binding.updates;
                                            View updatesSection = binding.updatesSection;
                                            String installer = BuildInfo.from(
                                                    update.getContext()).getInfo().installer;
                                            // An empty installer string is treated as no
                                            // installer. In that case the updates section is
                                            // hidden and gets no click handler.
                                            // AboutTabProvider.filter applies the same
                                            // rule.
                                            if (TextUtils.isEmpty(installer)) {
                                                installer = null;
                                            }
                                            if (installer == null) {
                                                updatesSection.setVisibility(View.GONE);
                                            } else {
                                                updatesSection.setVisibility(View.VISIBLE);
                                                update.setOnClickListener(new ClickListenerE(installer, 13));
                                            }
                                            // Success path; falling out of the nested checks means
                                            // a view was missing.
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
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // exact view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // ForceCheckForPushedContentCallback checks this for null, so a result after the view is
        // gone changes nothing.
        binding = null;
    }

    @Override
    public final SearchListener getSearchListener() {
        return clickListener;
    }

    public final SearchListener clickListener = new SearchListener() {
        @Override
        public final void onSearch() {
            // Pages built without a callback ignore search.
            if (callback == null) {
                return;
            }
            callback.openSearch();
        }
    };

    public final String getLastUpdateInfo() {
        PushedContentHandler pushedContentHandler = OperaApplication.fromContext(getContext())
                .getPushedContentHandler();

        // Both values default to 0 when never stored.
        long lastSuccess = pushedContentHandler.preferencesProvider.get()
                .getLong("last-success", 0L);
        long lastData = pushedContentHandler.preferencesProvider.get()
                .getLong("last-data", 0L);

        // With no timestamps, the status is "U" if a version key exists, otherwise empty.
        if (lastSuccess == 0 && lastData == 0) {
            return pushedContentHandler.preferencesProvider.get().contains("version") ? "U" : "";
        }

        String info = DATE_FORMAT.format(new Date(lastSuccess));
        if (lastData != 0) {
            // The difference is truncated to whole hours. lastSuccess 7,200,000 ms after lastData
            // appends "A2", and 5,399,999 ms appends "A1".
            info = info + "A" + TimeUnit.MILLISECONDS.toHours(lastSuccess - lastData);
        }
        return info;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // The heading string is a template filled with the app name.
        String caption = context.getString(R.string.settings_about_heading,
                context.getString(R.string.app_name_title));
        toolbar.setTitle(caption);
    }

    /**
     * Counts clicks and fires onThresholdReached once, on exactly the threshold-th click; later
     * clicks keep counting but never fire again. With threshold 7 only the seventh click fires. A
     * threshold of 0 or less never fires, since the count is at least 1 when checked.
     */
    public abstract static class ClickCountListener implements View.OnClickListener {
        public final int threshold;
        public int clicks;

        public ClickCountListener(int threshold) {
            this.threshold = threshold;
        }

        public abstract void onThresholdReached();

        @Override
        public void onClick(View v) {
            ++clicks;
            if (clicks == threshold) {
                onThresholdReached();
            }
        }
    }


    /**
     * Registers itself through fragment.getViewLifecycleOwner() when created, and removes itself on
     * the first result. onDestroy drops the fragment, after which onResult does nothing.
     */
    public static class ForceCheckForPushedContentCallback extends UiBridge
            implements PushedContentHandler.UpdateCallback {
        /**
         * Null after onDestroy; a result arriving later is ignored.
         */
        @Nullable public AboutOperaFragment fragment;

        public ForceCheckForPushedContentCallback(AboutOperaFragment fragment) {
            this.fragment = fragment;
            // Must be constructed while the fragment has a view, since getViewLifecycleOwner
            // throws otherwise.
            fragment.getViewLifecycleOwner().getLifecycle().addObserver(this);
        }

        @Override
        public final void onResult(boolean downloaded) {
            if (fragment == null) {
                return;
            }
            // Unregisters on the first result, so at most one result updates the status.
            fragment.getViewLifecycleOwner().getLifecycle().removeObserver(this);
            AboutOperaFragment fragment = this.fragment;
            // The view may be gone even though the fragment is still set; in that case there is
            // nothing to update.
            if (fragment.binding == null) {
                return;
            }
            fragment.binding.configuration.setStatus(fragment.getLastUpdateInfo());
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            // Dropping the fragment keeps a late onResult from touching it.
            fragment = null;
        }
    }

    public static final class AboutTabProvider extends LiveDataHolder.LiveDataPlain {
        public final Context appContext;

        public AboutTabProvider(Context context) {
            super(3);
            appContext = context.getApplicationContext();
        }

        @NonNull
        @Override
        public final List<PagedDataBase> getChildren() { return Collections.emptyList(); }

        @Override
        public final FilteredIntSet filter(FilteredIntSet.Builder offsetBuilder) {
            // Same rule as onCreateView: a null or empty installer counts as none.
            String installer = BuildInfo.from(appContext).getInfo().installer;
            if (TextUtils.isEmpty(installer)) {
                installer = null;
            }
            if (installer == null) {
                // Without an installer the entry at index 1 is removed before compiling.
                offsetBuilder.removeIndex(1);
            }
            return offsetBuilder.compile();
        }

        @Override
        public final TabBuilder createState(int index) {
            return new TabBuilder(index, new NodeHandlerKey(DnsProvider.class, SelectedIdsSetter.INSTANCE),
                    new ConstantNames(),
                    new TabBuilder.Title(R.string.settings_about_caption),
                    R.drawable.ic_material_info,
                    true, true, new SettingsMenuInitializer());
        }
    }
}
