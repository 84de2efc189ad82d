package unnamed;

/** Something to be done later, run by DeferredTaskRunner kind 8 through perform(). */
public interface Action {
    void perform();
}
