package unnamed;

/** Asks the browser to show the main menu's dialog (posted by the main menu's navigator). */
public final class MenuDialogRequest {
}
