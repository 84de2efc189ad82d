package unnamed;

import com.opera.android._ads.AdsFacade;

/**
 * An ads facade's listener for inline ad placements; the facade adds it to the app-wide
 * ListenerRegistry while it lives.
 */
public final class InlinePlacementListener {
    public final AdsFacade facade;

    public InlinePlacementListener(AdsFacade facade) {
        this.facade = facade;
    }
}
