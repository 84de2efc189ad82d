package unnamed;

import java.util.Objects;

/** The city the local news is set to (null entry for none), as sent to the news server. */
public class CityInfo {
    public final CityEntry entry;

    public CityInfo(CityEntry entry) {
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CityInfo && Objects.equals(entry, ((CityInfo) obj).entry);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(entry);
    }
}
