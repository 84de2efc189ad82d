package unnamed;

/**
 * Answers every request with the owner's blocked icon color.
 */
public final class ModelHolder extends AdLoadListener2 {

    public final NotificationIconView owner;

    public ModelHolder(final NotificationIconView iconView) {
        owner = iconView;
    }

    @Override
    public final Object getResult(final Request2 result) {
        return owner.blockedIconColor;
    }
}
