/*
 * Guava predicate that accepts records timestamped strictly before a cutoff date and also adds
 * each accepted record to a shared list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DateFilter
    implements com.google.common.base.Predicate
{

    public DateFilter(Date date, ArrayList arraylist)
    {
        cutoff = date;
        collected = arraylist;
    }

    @Override
    public final boolean apply(Object obj)
    {
        TimedRecord record = (TimedRecord)obj;
        // A timestamp equal to the cutoff is rejected and not collected.
        if(record.timestamp.before(cutoff))
        {
            collected.add(record);
            return true;
        } else
        {
            return false;
        }
    }

    public final Date cutoff;
    public final List collected;
}
