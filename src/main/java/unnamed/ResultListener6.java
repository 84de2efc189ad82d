package unnamed;

import java.util.Map;

/**
 * One registration method per FontRequests callback kind. The nested interfaces fix the result
 * type each callback receives.
 */
public interface ResultListener6
    extends BindingBase
{

    public abstract void addCallback(String name, FontRequests.FontEntryCallback fontentrycallback);

    public abstract void onEvent(FontRequests.FontMapCallback fontmapcallback);

    public abstract void onUpdate(FontRequests.FontNamesCallback fontnamescallback);

    public static interface MapCallback
        extends ValueConsumer<Map<String, ExtendedMessage>>
    {
    }


    public static interface ItemCallback
        extends ValueConsumer<ExtendedMessage>
    {
    }


    public static interface StringArrayCallback
        extends ValueConsumer<String[]>
    {
    }

}
