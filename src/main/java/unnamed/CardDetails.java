package unnamed;

/**
 * The card the engine offers to save (SaveCardDialogRequest.showDialog): what the save-card sheet
 * shows and hands back with the user's answer.
 */
public final class CardDetails {
    public final String holderName;
    public final String number;
    public final String cvc;
    public final int expirationYear;
    public final String expirationMonth;
    public final String guid;

    public CardDetails(String holderName, String number, String cvc, int expirationYear,
            String expirationMonth, String guid) {
        this.holderName = holderName;
        this.number = number;
        this.cvc = cvc;
        this.expirationYear = expirationYear;
        this.expirationMonth = expirationMonth;
        this.guid = guid;
    }
}
