package unnamed;

/** The live score cards of a feed module, each bound to the controller that keeps its state. */
public final class MatchAdapter {

    /** One shown card: the card it shows now and the controller of its match state. */
    public static final class CardHolder {
        public final MatchesController controller;
        public FeedCard item;

        public CardHolder(MatchesController controller, FeedCard item) {
            this.controller = controller;
            this.item = item;
        }
    }
}
