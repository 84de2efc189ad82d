package unnamed;

/** Why the translate sheet went away (TaskRunner2 kind 7: the user left it alone). */
public enum TranslateDismissReason {
    DISMISS_DUE_TO_INACTION
}
