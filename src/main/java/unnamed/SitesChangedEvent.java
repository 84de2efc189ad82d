package unnamed;

/** Posted when the stored settings of a site change; origin names the site. */
public final class SitesChangedEvent {
    public final String origin;

    public SitesChangedEvent(String origin) {
        this.origin = origin;
    }
}
