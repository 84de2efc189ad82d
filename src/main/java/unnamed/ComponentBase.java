package unnamed;

/** The base of the ad components (AbstractAdComponent); it holds nothing of its own. */
public abstract class ComponentBase {
    public ComponentBase() {
    }
}
