package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.widget.GraphView;

/**
 * The tracker blocking settings: the big switch, the HUD, the excluded sites button, the
 * statistics and the usage graph.
 */
public final class TrackerBlockingBinding {
    public final ViewGroup root;
    public final BigSwitchButton switchButton;
    public final View hud;
    public final View excludedSites;
    public final SettingsStatisticView statistics;
    public final GraphView usageGraph;

    public TrackerBlockingBinding(ViewGroup root, BigSwitchButton switchButton, View hud, View excludedSites,
            SettingsStatisticView statistics, GraphView usageGraph) {
        this.root = root;
        this.switchButton = switchButton;
        this.hud = hud;
        this.excludedSites = excludedSites;
        this.statistics = statistics;
        this.usageGraph = usageGraph;
    }
}
