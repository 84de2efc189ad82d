package unnamed;

/**
 * The {choiceId} values of an ad-choices URL. The feedback reasons 1 to 4 (not relevant,
 * inappropriate, not interested, too often) are sent as the same numbers the ad's own choice
 * links use.
 */
public final class ChoiceIds {
    private ChoiceIds() {
    }

    public static int idFor(int reason) {
        if (reason < 1 || reason > 4) {
            throw new IllegalArgumentException("Unknown feedback reason " + reason);
        }
        return reason;
    }
}
