package unnamed;

/**
 * What a web page's selection callback (SelectionActionModeCallback, page form) is handed to make
 * its action modes with. No member is used by any caller.
 */
public final class ActionModeFactory {
    public ActionModeFactory() {
    }
}
