package unnamed;

/**
 * Told of an app event an ad sends (a name and its data). C3: AdViewListener implements
 * AdEventListener in this sense; the first-commit AdEventListener is the four-method lifecycle
 * listener.
 */
public interface AdEventListener2 {
    void onAppEvent(String name, String info);
}
