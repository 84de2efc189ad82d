/*
 * Wraps one raw HashMap, created empty for each new instance.
 */
package unnamed;

import java.util.HashMap;

public final class ParamMap
{
    public final HashMap entries;
    
    public ParamMap() {
        this.entries = new HashMap();
    }
}
