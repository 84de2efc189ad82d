package unnamed;

/** The places an ad is shown in, as the ad events report them: a source name and a slot. */
public final class AdPlacements {
    private AdPlacements() {
    }

    /** One ad placement: the reported source (type) and slot id. */
    public static class Placement {
        public final String type;
        public final int id;

        public Placement(String type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    /** A full-screen ad shown between pages. */
    public static class Interstitial extends Placement {
        public Interstitial(String type, int id) {
            super(type, id);
        }
    }
}
