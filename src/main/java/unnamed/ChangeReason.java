package unnamed;

/** Why a page controller's mode changes (PageController.applyMode); USER: the user asked for it. */
public enum ChangeReason {
    USER
}
