package unnamed;

/** An action run with no argument and no result. */
public interface SimpleAction {
    void perform();
}
