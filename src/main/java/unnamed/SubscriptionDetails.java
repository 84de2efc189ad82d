package unnamed;

/** A subscription's details as the store gives them: the link where the user manages it. */
public final class SubscriptionDetails {
    public final Link manageLink;

    public SubscriptionDetails(Link manageLink) {
        this.manageLink = manageLink;
    }

    /** A store link. */
    public static final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }
}
