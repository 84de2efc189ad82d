package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.StatusButton;

/** The views of the start page settings: a switch per start page section and the wallpaper picker. */
public final class FragmentStartPageSettingsBinding {
    public final LinearLayout root;
    public final OperaSwitch customizationShortcut;
    public final OperaSwitch explore;
    public final OperaSwitch liveScores;
    public final OperaSwitch news;
    public final OperaSwitch shakeWin;
    public final OperaSwitch speedDial;
    public final OperaSwitch sponsoredSites;
    public final OperaSwitch suggestedSites;
    public final StatusButton wallpaperButton;
    public final RecyclerView wallpaperRecyclerView;

    public FragmentStartPageSettingsBinding(LinearLayout root, OperaSwitch customizationShortcut, OperaSwitch explore, OperaSwitch liveScores, OperaSwitch news, OperaSwitch shakeWin, OperaSwitch speedDial, OperaSwitch sponsoredSites, OperaSwitch suggestedSites, StatusButton wallpaperButton, RecyclerView wallpaperRecyclerView) {
        this.root = root;
        this.customizationShortcut = customizationShortcut;
        this.explore = explore;
        this.liveScores = liveScores;
        this.news = news;
        this.shakeWin = shakeWin;
        this.speedDial = speedDial;
        this.sponsoredSites = sponsoredSites;
        this.suggestedSites = suggestedSites;
        this.wallpaperButton = wallpaperButton;
        this.wallpaperRecyclerView = wallpaperRecyclerView;
    }
}
