package unnamed;

/**
 * What the save-card prompt shows of a card the page submitted: its caption (network and last
 * digits), its expiry, and the theme attribute of the card network's icon.
 */
public final class SaveCardRequest {
    public final String caption;
    public final String expirationMonth;
    public final String expirationYear;
    public final int resourceId;

    public SaveCardRequest(String caption, String expirationMonth, String expirationYear, int resourceId) {
        this.caption = caption;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.resourceId = resourceId;
    }
}
