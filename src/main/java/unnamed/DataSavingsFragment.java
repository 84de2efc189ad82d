/*
 * Settings screen for data savings that binds its required child views and keeps the big switch,
 * image quality row, VPN warning, statistics text and savings graph in step with the settings
 * manager. onAttach registers the fragment as a settings listener and onDetach removes it.
 * bindings exist only from onCreateView to onDestroyView, so onSettingChanged ignores changes
 * while it is null. onViewCreated wires the click handlers and runs both update methods;
 * updateVpnWarningAndButtons runs again on every setting change, and updateCompressionState runs
 * again for the "compression" key and on configuration changes.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.vpn.VpnController;
import com.opera.android.widget.GraphView;

public class DataSavingsFragment extends BaseSettingsNewFragment implements SettingChangeListener, NamedScreen {

    public static final int DEFAULT_MODE = 0;

    public SettingsManager settingsManager;
    public SettingsDataSavingsBinding bindings;
    public VpnController vpnManager;
    /**
     * When true, updateSavingsStatistics shows the compression percentage instead of the formatted
     * count of saved bytes.
     */
    public boolean showPercentage;
    /** The ids of the settings rows to highlight (SavingsIntArrayHandler hands a copy). */
    public int[] highlightIds = new int[0];

    public DataSavingsFragment() {
        // Passes the title string and the options menu resource to the base settings screen.
        super(R.string.settings_data_savings_fragment_title, R.menu.data_savings_menu);
    }

    @Override
    public final String getPreferenceKey() {
        return "data-savings";
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        super.onCreateView(inflater, container);

        // Inflated without attaching and then added to the container by hand, so the inflated view
        // is the root that every lookup below searches.
        View view = inflater.inflate(R.layout.settings_data_savings_fragment, container, false);
        container.addView(view);
        // Looks up every required child view; the first missing one is reported below.
        int id = R.id.big_switch_button;
        BigSwitchButton bigSwitchButton = (BigSwitchButton) ViewFinder.findChildViewById(view, R.id.big_switch_button);
        if (bigSwitchButton != null) {
            // id is reassigned just before each lookup, so when one returns null, control falls
            // out of the nesting with id naming that view; for example, a missing divider_2 leaves
            // id equal to R.id.divider_2.
            id = R.id.compression_image_quality;
            StatusButton compressionImageQuality = (StatusButton) ViewFinder.findChildViewById(view, R.id.compression_image_quality);
            if (compressionImageQuality != null) {
                id = R.id.data_savings_disables_vpn_warning;
                LayoutDirectionRelativeLayout vpnWarning = (LayoutDirectionRelativeLayout) ViewFinder.findChildViewById(view,
                        R.id.data_savings_disables_vpn_warning);
                if (vpnWarning != null) {
                    id = R.id.data_savings_disables_vpn_warning_text;
                    // The warning text, divider_2 and the warning icon are only checked for
                    // presence; the binding does not keep them.
                    if ((StylingTextView) ViewFinder.findChildViewById(view, R.id.data_savings_disables_vpn_warning_text) != null) {
                        id = R.id.data_savings_statistics;
                        SettingsStatisticView statistics = (SettingsStatisticView) ViewFinder.findChildViewById(view,
                                R.id.data_savings_statistics);
                        if (statistics != null) {
                            id = R.id.divider_1;
                            View divider = ViewFinder.findChildViewById(view, R.id.divider_1);
                            if (divider != null) {
                                id = R.id.divider_2;
                                if (ViewFinder.findChildViewById(view, R.id.divider_2) != null) {
                                    id = R.id.hud;
                                    LayoutDirectionFrameLayout hud = (LayoutDirectionFrameLayout) ViewFinder.findChildViewById(view, R.id.hud);
                                    if (hud != null) {
                                        id = R.id.savings_graph;
                                        GraphView savingsGraph = (GraphView) ViewFinder.findChildViewById(view, R.id.savings_graph);
                                        if (savingsGraph != null) {
                                            id = R.id.warning_icon;
                                            if ((StylingImageView) ViewFinder.findChildViewById(view, R.id.warning_icon) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast to LinearLayout, so the layout's root
                                                // must be one.
                                                bindings = new SettingsDataSavingsBinding((LinearLayout) view,
                                                        bigSwitchButton, compressionImageQuality, vpnWarning,
                                                        statistics, divider, hud, savingsGraph);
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
        // Turns the missing id into its full resource name, so the exception message says which
        // view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSettingChanged(String key) {
        // The listener lives from attach to detach but bindings only from view creation to
        // destruction, so changes can arrive while there is no view to update.
        if (bindings == null) return;
        updateVpnWarningAndButtons();
        // The warning and the image quality row are refreshed for every key, since they read
        // several settings; the compression UI is refreshed only for "compression".
        if ("compression".equals(key)) updateCompressionState();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        OperaApplication application = (OperaApplication) context.getApplicationContext();
        settingsManager = application.getSettingsManager();
        // Registered here and removed in onDetach, so the listener spans the whole attachment,
        // which outlasts the view.
        settingsManager.addListener(this);
        vpnManager = application.getVpnManager();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Cleared so that listener callbacks after the view is destroyed are stopped by the null
        // check in onSettingChanged.
        bindings = null;
    }

    @Override
    public final void onDetach() {
        settingsManager.removeListener(this);
        super.onDetach();
    }

    @Override
    public final SearchListener getSearchListener() {
        return settingsListener;
    }

    /** Search opens the settings search of the browser window this screen is shown in. */
    public final SearchListener settingsListener = () -> {
        // When the context does not lead to a BrowserActivity, or the activity has no DnsProvider
        // service, the search action does nothing.
        BrowserActivity browserActivity = ViewUtils.findBrowserActivity(getContext());
        DnsProvider dnsProvider = browserActivity != null ? browserActivity.getService(DnsProvider.class) : null;
        if (dnsProvider != null) {
            dnsProvider.openSearch();
        }
    };

    public final void updateCompressionState() {
        boolean dataCompression = settingsManager.getCompression();

        bindings.hud.setEnabled(dataCompression);
        View graph = bindings.savingsGraph;
        StatsManager statsManager = StatsManager.getInstance(graph.getContext());
        long savedBytes = statsManager.getDataSavingsStats().getSavedBytes();

        // INVISIBLE keeps the graph's space in the layout, so the screen does not shift when the
        // first bytes are saved.
        if (savedBytes == 0) graph.setVisibility(View.INVISIBLE);
        else graph.setVisibility(View.VISIBLE);

        if (dataCompression) {
            // State 3 goes with the enabled texts and state 0 with the disabled texts below.
            bindings.bigSwitchButton.setState(3);
            bindings.bigSwitchButton.setHeaderText(getResources().getString(R.string.settings_data_savings_enabled));
            bindings.bigSwitchButton.setLabelText(getResources().getString(R.string.data_savings_enabled_label));
        } else {
            bindings.bigSwitchButton.setState(0);
            bindings.bigSwitchButton.setHeaderText(getResources().getString(R.string.settings_data_savings_disabled));
            bindings.bigSwitchButton.setLabelText(getResources().getString(R.string.data_savings_disabled_label));
        }
        // The statistics view is activated only while compression is on.
        bindings.statistics.setActivated(dataCompression);

        updateSavingsStatistics();

        // Resetting is offered only once something has been saved; a savedBytes of 0 hides the
        // menu item.
        findMenuItem(R.id.reset_stats).setVisible(savedBytes > 0);

        // The work given to DispatchRunnable2 with code 12 is deferred until the graph has been
        // laid out.
        ViewUtils.runWhenLaidOut(graph, new DispatchRunnable2(this, 12, graph));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the switch texts and statistics from resources under the new configuration.
        updateCompressionState();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Items handled by the base class win. Here only reset_stats is handled, by queueing a
        // confirmation dialog that is given a ChangeDispatcher with code 27, so nothing is reset
        // in this method itself.
        if (super.onMenuItemClick(item)) return true;

        if (item.getItemId() == R.id.reset_stats) {
            DialogQueues.get(getContext()).enqueue(new ConfirmationDialog(0,
                    R.string.clear_data_savings_dialog_message,
                    R.string.clear_button,
                    new ChangeDispatcher(this, 27), false));
            // Returning true marks the click as consumed.
            return true;
        }
        return false;
    }

    public final void updateSavingsStatistics() {
        // Reads the same StatsManager instance as updateCompressionState, reached through the
        // statistics view's context.
        Context context = bindings.statistics.getContext();
        StatsManager statsManager = StatsManager.getInstance(context);
        StatsManager.DataSavingsDayStats savingsStats = statsManager.getDataSavingsStats();

        long savedBytes = savingsStats.getSavedBytes();

        if (showPercentage) {
            String percentage = getString(
                    R.string.data_savings_percentage, savingsStats.getCompressionPercent());
            bindings.statistics.binding.iconAndText.setText(percentage);
        } else {
            String saved = StringUtils.formatBytes(context, savedBytes);
            bindings.statistics.binding.iconAndText.setText(saved);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindings is set here, because onCreateView either bound every view or threw.
        GraphView graph = bindings.savingsGraph;

        // The graph takes its line and fill colours from the theme's graph attributes, now and on
        // every theme change (as the data savings dialog's graph does).
        ViewUtils.applyThemeAndNotify(graph, graphView -> {
            graph.lineColor = ThemeAttributes2.resolveColorStateList(graphView.getContext(), R.attr.graphLineColor, R.color.black_12);
            graph.fillColor = ThemeAttributes2.resolveColorStateList(graphView.getContext(), R.attr.graphColor, R.color.black_12);
            graph.updateGradient();
        });

        // A switch click goes to ClickHandler with code 16, and a statistics click further down
        // goes to ClickDispatcher with code 15.
        bindings.bigSwitchButton.setOnClickListener(new ClickHandler(this, 16));

        // Both updates need bindings and settingsManager, so they can only run after onCreateView
        // and onAttach.
        updateVpnWarningAndButtons();
        updateCompressionState();

        View statistics = bindings.statistics;
        statistics.setOnClickListener(new ClickDispatcher(this, 15));

        StatusButton compressionImageQuality = bindings.compressionImageQuality;
        compressionImageQuality.setOnClickListener(new ImageQualityClickListener(this, compressionImageQuality));

        // Jumps the switch's drawables straight to the state just set by updateCompressionState,
        // so the first display does not animate.
        bindings.bigSwitchButton.jumpDrawablesToCurrentState();

        // Set last, so the visibility changes made during setup are not animated; later changes,
        // such as the VPN warning toggling, are.
        bindings.root.setLayoutTransition(new LayoutTransition());
    }

    public final void updateVpnWarningAndButtons() {
        // The warning and its divider appear only while the VPN is enabled, not in service mode
        // (as the data savings dialog checks), and compression is off.
        int visibility = (vpnManager.state.enabled &&
                !vpnManager.isVpnActive() &&
                !settingsManager.getCompression()) ? View.VISIBLE : View.GONE;

        // The divider always shares the warning's visibility.
        bindings.vpnWarning.setVisibility(visibility);
        bindings.divider.setVisibility(visibility);

        StatusButton imageQuality = bindings.compressionImageQuality;
        // The image quality row is shown only while compression is on.
        imageQuality.setVisibility(settingsManager.getCompression() ? View.VISIBLE : View.GONE);

        // Maps the stored turbo image quality mode to its option; unknown modes show as off.
        int turboImageQualityMode = settingsManager.getTurboImageQualityMode();
        SettingsManager.ImageQuality imageQualityValue = SettingsManager.ImageQuality.OFF;
        // For example, mode 3 gives MEDIUM, while modes such as 0, 1 or 5 keep the OFF default.
        switch (turboImageQualityMode) {
            case 2:
                imageQualityValue = SettingsManager.ImageQuality.LOW;
                break;
            case 3:
                imageQualityValue = SettingsManager.ImageQuality.MEDIUM;
                break;
            case 4:
                imageQualityValue = SettingsManager.ImageQuality.HIGH;
                break;
        }
        // The status text is the chosen option's label, resolved from this fragment's resources.
        imageQuality.setStatus(imageQualityValue.getLabel(getResources()));
    }

    public final void setHighlightIds(int[] ids) {
        // Stores the array as given, without copying, so later changes made by the caller show
        // through.
        this.highlightIds = ids;
    }
}
