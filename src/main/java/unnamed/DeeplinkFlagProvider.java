package unnamed;

/** Whether the measurement SDK takes a campaign's deep link from the browser's open-with intent. */
public interface DeeplinkFlagProvider {
    boolean retrieveDeeplinkFromBow();
}
