package unnamed;

/**
 * Asks the user to review a subscription price change (PriceChangeDialogHelper shows it as a
 * PriceChangeDialog). No method of it is called yet.
 */
public interface PriceChangePrompt {
}
