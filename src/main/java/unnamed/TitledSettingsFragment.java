package unnamed;

/**
 * A settings screen with a title and a menu, whose content the subclass inflates in onCreateView,
 * or, made with a layout, binds in onCreateHeader (see TitledFragment).
 */
public abstract class TitledSettingsFragment extends TitledFragment {
    public TitledSettingsFragment(int titleRes, int menuRes) {
        super(titleRes, menuRes);
    }

    public TitledSettingsFragment(int layoutRes, int titleRes, int menuRes) {
        super(layoutRes, titleRes, menuRes);
    }
}
