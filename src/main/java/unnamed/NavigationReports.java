package unnamed;

/** Makes navigation reports. */
public final class NavigationReports {
    private NavigationReports() {
    }

    public static NavigationReport create(NavigationRecord record, PageInfo page) {
        return new NavigationReport(record, page);
    }
}
