package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Handles one kind of deep link: checks the link's origin, source and parameters, and with
 * {@link DeeplinkAction#EXECUTE} also carries it out.
 */
public interface DeepLinkHandler {

    /** Whether a handler only checks the link or also carries it out. */
    enum DeeplinkAction {
        VALIDATE,
        EXECUTE
    }

    void handle(DeepLinkRouter origin, Context context, int source, Map<String, String> params,
            DeeplinkAction action) throws DeeplinkException;

    /** Whether this device can carry the link out (a widget handler: widgets can be pinned). */
    default boolean isSupported(Context context) {
        return true;
    }

    /** Whether what the link would add is already there (a widget handler: its widget is placed). */
    default boolean hasWidget(Context context) {
        return false;
    }

    /**
     * Whether the link's widget is already placed where it can be pinned (BrowserWidgetHandler:
     * pinning is supported and a browser widget is installed); false for links without a widget.
     */
    default boolean needsWidget(Context context) {
        return false;
    }

    /** Whether the link's feature can be offered on this device (PremiumOnboardingFeature: its gate is on). */
    default boolean isAvailable(Context context) {
        return true;
    }

    /** Whether the user already has what the link offers (PremiumOnboardingFeature: premium is held). */
    default boolean isPremium(Context context) {
        return false;
    }
}
