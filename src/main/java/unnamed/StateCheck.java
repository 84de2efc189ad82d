package unnamed;

/** A yes/no question asked of its owner's current state (CallbackAdapter7 kind 21: whether the suggestions host's model is visible). */
public interface StateCheck {
    boolean check();
}
