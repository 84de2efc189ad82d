package unnamed;

/**
 * What a list settings screen shows (AddressListObserver kind 6): two switches, a summary row's
 * text and an entry row's icon and label.
 */
public final class ListSettingsState {
    public final SwitchState firstSwitch;
    public final SwitchState secondSwitch;
    public final String summary;
    public final IconLabel entry;

    public ListSettingsState(SwitchState firstSwitch, SwitchState secondSwitch, String summary, IconLabel entry) {
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.summary = summary;
        this.entry = entry;
    }
}
