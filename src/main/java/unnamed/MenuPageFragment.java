package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The page the fifth item of the main menu's settings section opens (MainMenuAction.OPEN_PAGE),
 * shown over the browser with no arguments.
 */
public final class MenuPageFragment extends Fragment {
}
