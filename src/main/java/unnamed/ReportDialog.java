package unnamed;

/**
 * The problem report dialog: the category picked in its list (TaggedCallback2's default kind sets
 * it from the picked row: crashes, UI, slow, features, compatibility, other).
 */
public final class ReportDialog {
    public ErrorCategory category = ErrorCategory.OTHER;
}
