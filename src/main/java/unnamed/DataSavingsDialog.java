/*
 * Inflates a data-savings panel into a ViewStub, binds its required views, and keeps them showing
 * the compression setting and saved-data statistics. The constructor looks up each required child,
 * wires the settings button, the compression switch, the theme updaters and the attach/detach
 * runnables, and stores the bound views. refresh then reads the compression setting, the VPN state
 * and StatsManager's savings figures to set the switch's status text and colour, the icon, the
 * HUD's enabled state, the saved-bytes text and the graph. updateIcon draws the switch icon as a
 * tinted drawable over a coloured circle. views is assigned only once every lookup has succeeded,
 * so refresh and updateIcon rely on a completed constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;
import com.opera.android.widget.GraphView;

import java.util.ArrayList;

public final class DataSavingsDialog {
    public final Views views;

    /** The views of the dialog that refresh and updateIcon change. */
    public static final class Views {
        public final OperaSwitch compressionSwitch;
        public final LayoutDirectionRelativeLayout hud;
        public final StylingTextView savedData;
        public final GraphView savedGraph;

        public Views(OperaSwitch compressionSwitch, LayoutDirectionRelativeLayout hud, StylingTextView savedData, GraphView savedGraph) {
            this.compressionSwitch = compressionSwitch;
            this.hud = hud;
            this.savedData = savedData;
            this.savedGraph = savedGraph;
        }
    }

    public final SettingsManager settings;
    /** Dismisses the popup the dialog stands in. */
    public final Runnable callback;
    public final Context context;
    public final VpnController vpnManager;

    public interface Listener {
    }

    public DataSavingsDialog(ViewStub stub, Runnable callback, SettingsManager settings, VpnController vpnManager) {
        context = stub.getContext();
        this.callback = callback;
        this.settings = settings;
        this.vpnManager = vpnManager;

        // The layout has to be set before inflate, which replaces the stub with the inflated
        // hierarchy and returns its root.
        stub.setLayoutResource(R.layout.data_savings_dialog);
        View dialogRoot = stub.inflate();

        // id always holds the ID of the lookup being tried, so when a lookup returns null the
        // exception below names exactly the missing view.
        int id = R.id.compression_switch;
        OperaSwitch compression_switch = (OperaSwitch) ViewFinder.findChildViewById(dialogRoot, R.id.compression_switch);
        // Each lookup runs only if the one before it found its view; the first null drops out of
        // the nesting straight to the throw.
        if (compression_switch != null) {
            id = R.id.hud;
            LayoutDirectionRelativeLayout hud = (LayoutDirectionRelativeLayout) ViewFinder.findChildViewById(dialogRoot, R.id.hud);
            if (hud != null) {
                id = R.id.saved_caption;
                StylingTextView saved_caption = (StylingTextView) ViewFinder.findChildViewById(dialogRoot, R.id.saved_caption);
                if (saved_caption != null) {
                    id = R.id.saved_data;
                    StylingTextView saved_data = (StylingTextView) ViewFinder.findChildViewById(dialogRoot, R.id.saved_data);
                    if (saved_data != null) {
                        id = R.id.saved_graph;
                        GraphView saved_graph = (GraphView) ViewFinder.findChildViewById(dialogRoot, R.id.saved_graph);
                        if (saved_graph != null) {
                            id = R.id.settings_button;
                            MaterialButton settings_button = (MaterialButton) ViewFinder.findChildViewById(dialogRoot, R.id.settings_button);
                            if (settings_button != null) {
                                id = R.id.site_settings_button_container;
                                LayoutDirectionFrameLayout site_settings_button_container = (LayoutDirectionFrameLayout) ViewFinder.findChildViewById(dialogRoot, R.id.site_settings_button_container);
                                if (site_settings_button_container != null) {
                                    Views binding = new Views(compression_switch, hud, saved_data, saved_graph);
                                    // The field is final and is set only on this success path, so
                                    // the constructor either fills it here or throws.
                                    this.views = binding;

                                    settings_button.setOnClickListener(new ViewClickHandler(this, 16));

                                    compression_switch.listener = new ChangeDispatcher(this, 0);

                                    // The caption takes its drawable state, such as enabled and
                                    // pressed, from its parent instead of keeping its own.
                                    saved_caption.setDuplicateParentStateEnabled(true);
                                    ViewUtils.applyTheme(compression_switch, new ThemeViewUpdater2(this, 8));

                                    // The updater is registered for theme changes and also applied
                                    // once right away, so the graph is styled before any theme
                                    // change happens.
                                    // The graph takes its line and fill colours from the
                                    // theme's graph attributes.
                                    ViewUtils.applyThemeAndNotify(saved_graph, graphView -> {
                                        saved_graph.lineColor = ThemeAttributes2.resolveColorStateList(graphView.getContext(), R.attr.graphLineColor, R.color.black_12);
                                        saved_graph.fillColor = ThemeAttributes2.resolveColorStateList(graphView.getContext(), R.attr.graphColor, R.color.black_12);
                                        saved_graph.updateGradient();
                                    });

                                    DispatchRunnable5 onAttach = new DispatchRunnable5(this, 26);
                                    DeferredTaskRunner onDetach = new DeferredTaskRunner(this, 21);
                                    // Both runnables wrap this dialog and go to a single listener
                                    // on the dialog root, so their work is tied to that root's
                                    // attach state rather than to the constructor.
                                    ViewUtils.addAttachListener(dialogRoot, new AttachStateListener(onAttach, onDetach));

                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message; e.g. a
        // missing saved_graph reports that entry's name.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogRoot.getResources().getResourceName(id)));
    }

    /** Refreshes the dialog when a setting changes (compression among them). */
    public final SettingsListener updateCallback = key -> refresh();

    /**
     * Updates the UI to the current state.
     */
    public final void refresh() {
        // The setting is read once and reused for the switch, the status branch, the icon and the
        // HUD, so all of them agree within one refresh.
        boolean compressionEnabled = settings.getCompression();
        OperaSwitch compressionSwitch = this.views.compressionSwitch;

        compressionSwitch.setChecked(compressionEnabled);

        String savingsString;
        int colorAttr;
        VpnController vpnController = vpnManager;
        // The warning case needs compression off, the VPN controller's state enabled and the VPN
        // not active. Example: compression off with an enabled but inactive VPN gives the warning
        // text in the warning colour, while compression on gives the saved percentage whatever the
        // VPN state.
        if (!compressionEnabled && vpnController.state.enabled && !vpnController.isVpnActive()) {
            savingsString = this.context.getString(R.string.data_savings_disables_vpn);
            colorAttr = R.attr.warningColor;
        } else {
            colorAttr = android.R.attr.textColorSecondary;
            if (compressionEnabled) {
                // The compression percentage becomes the format argument of data_saved_percentage.
                int percentageSaved = StatsManager.getInstance(this.context).getDataSavingsStats().getCompressionPercent();
                savingsString = this.context.getString(R.string.data_saved_percentage, percentageSaved);
            } else {
                savingsString = this.context.getString(R.string.settings_data_savings_disabled);
            }
        }
        // The colour attribute is resolved against the switch's own context, so the switch's theme
        // decides the final colour.
        compressionSwitch.setStatusColor(ThemeAttributes2.resolveColorStateListWithDefault(compressionSwitch.getContext(), colorAttr));
        compressionSwitch.setStatusText(savingsString);

        // The icon and the HUD's enabled state both follow the flag read at the start of refresh.
        updateIcon(compressionEnabled);
        this.views.hud.setEnabled(compressionEnabled);

        GraphView savedGraph = this.views.savedGraph;
        Context savedGraphContext = savedGraph.getContext();
        long totalSaved = StatsManager.getInstance(this.context).getDataSavingsStats().getSavedBytes();
        // A total of zero or less hides the graph with INVISIBLE, which keeps its layout space,
        // while the saved text below is still set and shows the formatted total.
        if (totalSaved <= 0) {
            savedGraph.setVisibility(View.INVISIBLE);
        } else {
            savedGraph.setVisibility(View.VISIBLE);
        }

        // Formatted with the graph's context, not the dialog's.
        String formattedSaved = StringUtils.formatFileSize(savedGraphContext, totalSaved);
        this.views.savedData.setText(formattedSaved);

        // The store's entries are read now and passed, together with this dialog and the graph, to
        // a task that ViewUtils.runWhenLaidOut schedules against the graph.
        StatsStorage weeklyDataUsageStats = StatsManager.getInstance(savedGraphContext).dataSavingsStore;
        ArrayList statsList = weeklyDataUsageStats.getEntries();

        ViewUtils.runWhenLaidOut(savedGraph, new BackgroundTask(2, this, savedGraph, statsList));
    }

    /**
     * active chooses both layers: on uses the data-savings background and the on icon tinted with
     * dataSavingsIconColor, falling back to light_primary_green; off uses the circle-icon
     * background and the theme's inactive icon tinted from the theme.
     */
    public final void updateIcon(boolean active) {
        OperaSwitch toggle = this.views.compressionSwitch;
        Context context = toggle.getContext();
        // 40 dp converted to pixels with the current density; at density 2.0 this gives 80 px,
        // which becomes the circle's size.
        int resources = ArrayUtils.dpToPixels(40.0f, context.getResources());
        int backgroundColor;
        Drawable icon;
        if (active) {
            backgroundColor = ThemeAttributes2.resolveColorWithDefault(context, R.attr.dataSavingsTopSheetBg);
            icon = DrawableUtils2.getDrawable(context, R.drawable.ic_material_data_savings_on);
            int textColor = ThemeAttributes2.resolveColor(context, R.attr.dataSavingsIconColor, R.color.light_primary_green);
            DrawableUtils.tintDrawable(icon, textColor);
        } else {
            backgroundColor = ThemeColors.getCircleIconBgColor(context);
            Drawable inactiveIcon = ThemeAttributes2.resolveDrawable(context, R.attr.dataSavingsIconInactive);
            icon = DrawableUtils.tintFromTheme(context, inactiveIcon);
        }
        // The circle is the bottom layer, so the icon is drawn over it.
        Drawable background = DrawableUtils.createCircle(resources, backgroundColor);
        toggle.setIcon(DrawableUtils.combineLayers(background, icon));
    }
}
