/*
 * Abstract serializable base whose subclasses supply a value and an enabled flag.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseValue implements Serializable {

    public abstract Object getValue();
    public abstract boolean isEnabled();
}
