package unnamed;

/** Posted on the event bus when the user picks another city for the local news. */
public final class CitySelectionChangedEvent {
    public final String cityId;

    public CitySelectionChangedEvent(String cityId) {
        this.cityId = cityId;
    }
}
