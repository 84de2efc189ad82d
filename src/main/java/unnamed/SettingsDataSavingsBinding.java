package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.GraphView;

/**
 * The views of the data savings settings page that the fragment keeps, named after their ids.
 */
public final class SettingsDataSavingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final BigSwitchButton bigSwitchButton;
    public final StatusButton compressionImageQuality;
    public final LayoutDirectionRelativeLayout vpnWarning;
    public final SettingsStatisticView statistics;
    public final View divider;
    public final LayoutDirectionFrameLayout hud;
    public final GraphView savingsGraph;

    public SettingsDataSavingsBinding(LinearLayout root, BigSwitchButton bigSwitchButton, StatusButton compressionImageQuality, LayoutDirectionRelativeLayout vpnWarning, SettingsStatisticView statistics, View divider, LayoutDirectionFrameLayout hud, GraphView savingsGraph) {
        this.root = root;
        this.bigSwitchButton = bigSwitchButton;
        this.compressionImageQuality = compressionImageQuality;
        this.vpnWarning = vpnWarning;
        this.statistics = statistics;
        this.divider = divider;
        this.hud = hud;
        this.savingsGraph = savingsGraph;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
