package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The page theme mode setting: a menu of three choices (MenuClickListener kind 0) whose pick is
 * written as the night mode state. currentMode is the choice shown (1 to 3, IntEnums values).
 */
public class PageThemeModeSettingFragment extends Fragment {
    public static final int defaultState = 0;

    public int currentMode;
}
