package unnamed;

/** Holds the browser UI's toolbar controller (CallbackDispatcher8 kind 2 snaps its toolbar back). */
public class BrowserUiHolder {
    public BrowserToolbarController toolbarController;
}
