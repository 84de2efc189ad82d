package unnamed;

/**
 * Logs what the user did with a VPN tooltip (dismissed it, tapped its target, closed it) to the
 * app's event sink, under the tooltip's category.
 */
public final class TooltipTracker {
    /** Which tooltip is tracked, and its category. */
    public enum TrackingSource {
        ENABLE_VPN_NORMAL_TAB(TrackingCategory.VPN_FREE),
        ENABLE_VPN_PRIVATE_TAB(TrackingCategory.VPN_FREE),
        UPGRADE_TO_PRO_VPN(TrackingCategory.VPN_PRO),
        UPGRADE_TO_PRO_VPN_PRIVATE_TAB(TrackingCategory.VPN_PRO),
        VPN_PRO_CHANGE_LOCATION(TrackingCategory.VPN_PRO);

        public final TrackingCategory category;

        TrackingSource(TrackingCategory category) {
            this.category = category;
        }
    }

    /** What the user did, and the event name it is logged under. */
    public enum TrackingAction {
        DISMISS("tooltip_dismissed"),
        CLICK_TARGET("tooltip_target_clicked"),
        CLOSE("tooltip_closed");

        public final String eventType;

        TrackingAction(String eventType) {
            this.eventType = eventType;
        }
    }

    public final BrowserEventSink notifications;
    public final TrackingSource source;

    public TooltipTracker(BrowserEventSink notifications, TrackingSource source) {
        this.notifications = notifications;
        this.source = source;
    }
}
