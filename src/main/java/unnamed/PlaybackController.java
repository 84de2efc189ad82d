package unnamed;

/**
 * The onboarding activity as its screens (start, consent, customize) see it.
 */
public interface PlaybackController {
    /** The consent step's answer: flags asked and granted, whether it was dismissed. */
    void handleEvent(LoadOptions options);

    /** Opens the customize screen for the given consent flags. */
    void setRepeatMode(int consents);

    /** The consents were customized; onboarding goes on. */
    void onConsentsCustomized();

    /** The start screen is done (its EULA accepted); onboarding goes on. */
    void pause();

    /** Whether the start screen runs its timed steps. */
    boolean isPlaying();
}
