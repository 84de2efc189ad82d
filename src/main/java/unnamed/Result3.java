/*
 * Abstract serializable result that reports whether it is done and its value.
 */
package unnamed;

import java.io.Serializable;

public abstract class Result3 implements Serializable {

    public abstract boolean isDone();

    public abstract Object getValue();
}
