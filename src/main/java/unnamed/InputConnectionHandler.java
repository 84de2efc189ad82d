package unnamed;

/** Handles the page's input connection for the keyboard helper. */
public interface InputConnectionHandler {
}
