package unnamed;

/** Applies a config bundle once the user confirms it in ConfigBundleConfirmationDialog. */
public final class ConfigBundleApplier {
    private ConfigBundleApplier() {
    }

    /** Told by the confirmation dialog: apply (onAction) or cancel. */
    public interface DialogListener extends ConfigBundleConfirmationDialog.ConfirmListener {
    }
}
