/*
 * Binding interface with three methods, each taking its own AndroidFontLookupMojom callback type,
 * plus three empty nested callback interfaces that extend ValueConsumer.
 */
package unnamed;

import java.util.Map;

public interface ResultListener6
    extends BindingBase
{

    /**
     * This method also takes a name string alongside its callback.
     */
    public abstract void addCallback(String name, AndroidFontLookupMojom.FontEntryCallback fontentrycallback);

    public abstract void onEvent(AndroidFontLookupMojom.FontMapCallback fontmapcallback);

    public abstract void onUpdate(AndroidFontLookupMojom.FontNamesCallback fontnamescallback);

    public static interface MapCallback
        extends ValueConsumer
    {
    }


    public static interface ItemCallback
        extends ValueConsumer
    {
    }


    public static interface StringArrayCallback
        extends ValueConsumer
    {
    }

}
