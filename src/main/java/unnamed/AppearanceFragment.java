package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.StatusButton;

/**
 * The appearance settings screen: its theme and accent colour lists and its views, updated from
 * an AppearanceState by DispatchingCallback kind 3. The page made by the settings
 * (ThemeSettingsFragment) hands it its state and hears its choices.
 */
public abstract class AppearanceFragment extends BaseSettingsNewFragment {
    public final ThemeAdapter themeAdapter = new ThemeAdapter();
    public final AccentColorAdapter accentColorAdapter = new AccentColorAdapter();
    public AppearanceFragmentBinding binding;

    public AppearanceFragment(int titleRes, Object ignored) {
        super(titleRes, ignored);
    }

    /** The screen's views; only valid while its view exists. */
    public final AppearanceFragmentBinding getBinding() {
        AppearanceFragmentBinding current = binding;
        if (current == null) {
            throw new IllegalStateException("AppearanceFragment has no view");
        }
        return current;
    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup group) {
        super.onCreateView(inflater, group);
        View root = inflater.inflate(R.layout.appearance_fragment, group, false);
        group.addView(root);
        binding = new AppearanceFragmentBinding(root, root.findViewById(R.id.appearance_labs),
                (OperaSwitch) root.findViewById(R.id.appearance_labs_switch),
                (OperaSwitch) root.findViewById(R.id.appearance_darken_websites),
                root.findViewById(R.id.appearance_section),
                (OperaSwitch) root.findViewById(R.id.appearance_section_switch),
                (StatusButton) root.findViewById(R.id.appearance_section_first),
                (StatusButton) root.findViewById(R.id.appearance_section_second));
        RecyclerView themes = root.findViewById(R.id.appearance_themes);
        themes.setLayoutManager(new LinearLayoutManager(root.getContext()));
        themes.setAdapter(themeAdapter);
        RecyclerView colors = root.findViewById(R.id.appearance_accent_colors);
        colors.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        colors.setAdapter(accentColorAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
