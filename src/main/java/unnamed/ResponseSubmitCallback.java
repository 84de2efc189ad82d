package unnamed;

/** The owner of the queued posts of a survey's answers: the ad and the answers' JSON. */
public final class ResponseSubmitCallback implements TaskOwner {
    public final AdItem ad;
    public final String body;

    public ResponseSubmitCallback(AdItem ad, String body) {
        this.ad = ad;
        this.body = body;
    }
}
