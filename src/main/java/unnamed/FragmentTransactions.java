package unnamed;

/**
 * The browser's entry points into the account and sync screens: onboarding (in its two forms),
 * the sync settings (highlighting the given setting ids), and the account sign-in flow.
 */
public interface FragmentTransactions {
    void showOnboarding();

    void showOnboardingAlternate();

    void openSyncSettings(int... ids);

    /** The sync settings, highlighting the given setting ids (the name CopyIntArrayAction calls). */
    default void update(int[] ids) {
        openSyncSettings(ids);
    }

    void startAccountFlow();
}
