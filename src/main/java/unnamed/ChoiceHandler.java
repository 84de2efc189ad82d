package unnamed;

/**
 * A rate flow listener told the user's choice, with the feedback text and its category when the
 * user wrote one (both null otherwise).
 */
public interface ChoiceHandler extends RateFlow.Listener {
    void onChoice(Choice<?> choice, String feedback, String category);
}
