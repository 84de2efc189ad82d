package unnamed;

import java.util.Date;

/** Supplies the end of a history filter's date range: the moment it is asked, that is now. */
public final class DateSource implements Provider4<Date> {
    @Override
    public Date get() {
        return new Date();
    }
}
