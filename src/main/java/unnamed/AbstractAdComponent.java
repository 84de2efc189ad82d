package unnamed;

/**
 * An abstract base that adds nothing to ComponentBase but a no-arg constructor.
 */
public abstract class AbstractAdComponent extends ComponentBase {

    public AbstractAdComponent() {
    }
}
