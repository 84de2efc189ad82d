package unnamed;

/**
 * The saved cards screen's state: whether cards are saved and offered automatically
 * ("automatic_card_save_ask") and the saved cards.
 */
public final class CardsState {
    public final boolean enabled;
    public final CreditCardsState cards;

    public CardsState(boolean enabled, CreditCardsState cards) {
        this.enabled = enabled;
        this.cards = cards;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardsState)) {
            return false;
        }
        CardsState that = (CardsState) other;
        return enabled == that.enabled && ObjectUtils.areEqual(cards, that.cards);
    }

    @Override
    public final int hashCode() {
        return 31 * (enabled ? 1 : 0) + (cards == null ? 0 : cards.hashCode());
    }
}
