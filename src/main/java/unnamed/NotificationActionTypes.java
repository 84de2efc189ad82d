package unnamed;

/**
 * The actions a push notification can carry ("notification_action_type" holds the ordinal):
 * int-valued constants 1 to 9 in declaration order (ConcatUtil.ordinal gives the ordinal back).
 * NotificationFactory handles ordinal 1 alert, 3 rich media, 4 news, 6 live score and 8 skip.
 */
public final class NotificationActionTypes {
    private NotificationActionTypes() {
    }

    public static int[] values() {
        return new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9};
    }
}
