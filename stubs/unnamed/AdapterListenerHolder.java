package unnamed;

import java.util.ArrayList;

/**
 * STAND-IN for the Google Mobile Ads SDK's holder of mediation adapter listeners (an outside SDK):
 * the listeners handed to the ads service when its ad delegate is created.
 */
public final class AdapterListenerHolder {
    public final ArrayList<Object> listeners = new ArrayList<>();
}
