package unnamed;

/** A toggle's action, run once the user has confirmed it. */
public interface ConfirmedToggleAction extends Runnable {
}
