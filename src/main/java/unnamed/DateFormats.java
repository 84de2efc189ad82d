package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/** Per-thread date formats (SimpleDateFormat is not thread safe). */
public final class DateFormats {
    /** A date as the user's locale writes it in full text (medium style). */
    public static final ThreadLocal<DateFormat> timestampFormat =
            ThreadLocal.withInitial(() -> (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM));

    private DateFormats() {
    }
}
