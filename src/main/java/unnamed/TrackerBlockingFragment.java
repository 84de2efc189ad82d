/*
 * Runs the tracker-blocking settings screen: an on/off switch, an excluded-sites entry, a counter
 * of blocked trackers with a usage graph, and a reset-statistics menu item. onCreateView inflates
 * and binds the views. onViewCreated registers three listeners, reads whether remote config
 * enables the feature, and fills the views through refreshSwitch and refreshStats. onDestroyView
 * removes those listeners and drops the binding. Both refresh methods treat the feature as on only
 * when the "tracker_blocker" preference and trackerBlockingEnabled are both true.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.GraphView;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class TrackerBlockingFragment extends BaseSettingsNewFragment implements SettingsListener {

    public static final int NO_FLAGS;

    /**
     * Only tracker-block changes refresh the statistics. Ad-block changes are ignored.
     */
    public final StatsManager.StatsListener statsListener = new StatsManager.StatsListener() {
        @Override
        public final void onAdBlockChanged() {}

        @Override
        public final void onTrackerBlockChanged() {
            TrackerBlockingFragment.this.refreshStats();
        }
    };

    public final OrientationListener orientationListener = new OrientationListener(this);

    /**
     * Holds the confirmation dialogs so onDestroy can cancel any that are still open.
     */
    public final ArrayList<com.opera.android.ui.DialogFactory> dialogs = new ArrayList<>();

    public final SettingsCallback settingsCallback = new SettingsCallback(this, 1);

    public final SettingsManager settingsManager;
    public final OrientationMonitor trackerRegistry;

    public TrackerBlockingBinding binding;
    public boolean trackerBlockingEnabled;

    static {
        NO_FLAGS = 0;
    }

    public TrackerBlockingFragment(SettingsManager settingsManager, OrientationMonitor trackerRegistry) {
        super(R.string.tracker_blocking_title, R.menu.reset_stats_settings_menu);
        this.settingsManager = settingsManager;
        this.trackerRegistry = trackerRegistry;
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        View contents = inflater.inflate(R.layout.settings_tracker_blocking_fragment, container, false);
        container.addView(contents);
        // missingId tracks the view being looked up, and each nested check that passes moves it to
        // the next view. The exception therefore names the first view that is missing.
        int missingId = R.id.big_switch_button;
        BigSwitchButton switchButton = (BigSwitchButton) ViewBindingUtils.findChildViewById(contents, R.id.big_switch_button);
        if (switchButton != null) {
            missingId = R.id.hud;
            FrameLayout hud = (FrameLayout) ViewBindingUtils.findChildViewById(contents, R.id.hud);
            if (hud != null) {
                // The root is the inflated layout itself.
                LinearLayout root = (LinearLayout) contents;
                missingId = R.id.tracker_block_excluded_sites;
                StatusButton excludedSites = (StatusButton) ViewBindingUtils.findChildViewById(contents,
                        R.id.tracker_block_excluded_sites);
                if (excludedSites != null) {
                    missingId = R.id.tracker_blocker_statistics;
                    SettingsStatisticView statistics = (SettingsStatisticView) ViewBindingUtils.findChildViewById(contents,
                            R.id.tracker_blocker_statistics);
                    if (statistics != null) {
                        missingId = R.id.usage_graph;
                        GraphView usageGraph = (GraphView) ViewBindingUtils.findChildViewById(contents, R.id.usage_graph);
                        if (usageGraph != null) {
                            binding = new TrackerBlockingBinding(root, switchButton, hud, excludedSites, statistics,
                                    usageGraph);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = contents.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSettingChanged(String key) {
        // Other keys are ignored. This key refreshes both the switch and the statistics.
        if ("tracker_blocker".equals(key)) {
            refreshSwitch();
            refreshStats();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each dialog is finished as CANCELLED, then the list is cleared so no dialog is finished
        // twice.
        for (com.opera.android.ui.DialogFactory dialog : dialogs) {
            dialog.finish(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        dialogs.clear();
    }

    @Override
    public final void onDestroyView() {
        StatsManager.getInstance(getContext()).listeners.removeListener(statsListener);
        settingsManager.removeListener(this);
        trackerRegistry.removeListener(orientationListener);
        // The refresh methods read binding, so they must not run after this.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return settingsCallback;
    }

    public final void refreshStats() {
        boolean enabled = settingsManager.getBooleanPref("tracker_blocker") && trackerBlockingEnabled;

        binding.hud.setEnabled(enabled);

        SettingsStatisticView statistics = binding.statistics;
        long trackerBlockCount = StatsManager.getInstance(getContext()).getTrackerBlockCount();
        // Formats with the default locale's grouping, for example 12345 as "12,345" in English.
        String countString = NumberFormat.getNumberInstance().format(trackerBlockCount);
        statistics.binding.iconAndText.setText(countString);
        statistics.setActivated(enabled);

        GraphView graph = binding.usageGraph;
        // Both colors come from theme attributes and fall back to black_12.
        graph.lineColor = ThemeAttributes2.resolveColorStateList(graph.getContext(), R.attr.graphLineColor, R.color.black_12);
        graph.invalidate();
        graph.fillColor = ThemeAttributes2.resolveColorStateList(graph.getContext(), R.attr.graphColor, R.color.black_12);
        graph.updateGradient();
        // INVISIBLE hides the graph when the count is 0 but keeps its space in the layout.
        graph.setVisibility(trackerBlockCount > 0 ? View.VISIBLE : View.INVISIBLE);
        ViewUtils.runWhenLaidOut(graph, new GraphViewTask(graph, 29));

        // The reset item appears only when there is a count to clear.
        findMenuItem(R.id.reset_stats).setVisible(StatsManager.getInstance(getContext()).getTrackerBlockCount() > 0);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The base class gets the first chance to handle the click.
        if (super.onMenuItemClick(item)) {
            return true;
        } else if (item.getItemId() == R.id.reset_stats) {
            // The confirmation dialog is kept in dialogs so it can be cancelled if the fragment is
            // destroyed.
            dialogs.add(ConfirmDialogs.create(getContext(), 0, R.string.settings_tracker_blocking_clear_statistics,
                    R.string.settings_tracker_blocking_confirm_clear, new ClearDataClickListener(this)));
            return true;
        }
        return false;
    }

    public final void refreshSwitch() {
        boolean on = settingsManager.getBooleanPref("tracker_blocker") && trackerBlockingEnabled;

        BigSwitchButton switchButton = binding.switchButton;
        switchButton.setState(on ? 3 : 0);
        switchButton.setOnClickListener(new SwitchClickListener(this, 5, switchButton));
        // GONE removes the excluded-sites entry from the layout while the feature is off.
        binding.excludedSites.setVisibility(on ? View.VISIBLE : View.GONE);

        if (on) {
            switchButton.setState(3);
            switchButton.setHeaderText(getResources().getString(R.string.settings_tracker_blocking_switch_enabled));
            switchButton.setLabelText(getResources().getString(R.string.privacy_is_enhanced));
        } else {
            switchButton.setState(0);
            switchButton.setHeaderText(getResources().getString(R.string.settings_tracker_blocking_switch_disabled));
            switchButton.setLabelText(getResources().getString(R.string.enable_for_better_privacy));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        trackerRegistry.addListener(orientationListener);
        settingsManager.addListener(this);

        Context context = getContext();
        // Removed again in onDestroyView, with the two above.
        StatsManager.getInstance(context).listeners.addListener(statsListener);
        // A non-zero remote config version for the tracker blocker counts as enabled.
        trackerBlockingEnabled = ((OperaApplication) context.getApplicationContext())
                .getPushedContentHandler().getVersion(RemoteConfigType.TRACKER_BLOCKER) != 0;

        ViewUtils.applyTheme(binding.hud, new ThemeClickListener(this, 3));
        binding.excludedSites.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FragmentRequest.forFragmentWithId(
                        new SettingsFragmentRequest(),
                        4099
                ).showOn(TrackerBlockingFragment.this.getContext());
            }
        });

        // Runs after trackerBlockingEnabled is set, because both refresh methods read it.
        refreshSwitch();
        refreshStats();

        // Shows the initial switch state without a drawable transition.
        binding.switchButton.jumpDrawablesToCurrentState();
        // The layout transition is set after the first refresh, so only later visibility changes,
        // such as the excluded-sites entry, are animated.
        binding.root.setLayoutTransition(new LayoutTransition());
    }

}
