package unnamed;

import java.util.TimeZone;

/** A date format source bound to one time zone (CountryCodeMap keeps one beside its source). */
public final class ZonedDateFormatter {
    public final DateFormatSource source;
    public final TimeZone timeZone;

    public ZonedDateFormatter(DateFormatSource source, TimeZone timeZone) {
        this.source = source;
        this.timeZone = timeZone;
    }
}
