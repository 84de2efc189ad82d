package unnamed;

/** Whether the privacy monitor's meter is shown closed or opened (on an entry being opened). */
public enum MeterViewState {
    CLOSED,
    OPENED
}
