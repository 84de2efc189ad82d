package unnamed;

/**
 * The kind of an in-app message prompt.
 */
public enum PromptType {
    ALERT,
    CONFIRM,
    SHEET
}
