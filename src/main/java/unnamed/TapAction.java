package unnamed;

/**
 * An action run when its view is tapped.
 */
public interface TapAction {
    void perform();
}
