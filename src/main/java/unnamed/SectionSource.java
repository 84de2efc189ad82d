/*
 * Abstract source that reports an item count, returns its items and accepts a SectionListener.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SectionSource
{

    public SectionSource()
    {
    }

    public abstract void bindListener(SectionListener listener);

    public abstract int getCount();

    public abstract ArrayList getItems();
}
