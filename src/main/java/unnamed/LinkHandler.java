package unnamed;

/**
 * A service the intent router's bridge hands out by class: it handles the link the router was
 * opened with, once the passwords auth step allows (DispatchRunnable4 kind 8, DeferredSettingsAction).
 */
public interface LinkHandler {
    void handleLink();
}
