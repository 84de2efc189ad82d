package unnamed;

import java.util.HashMap;

/**
 * One shared static HashMap with no locking. Callers on more than one thread must synchronize
 * access themselves.
 */
public abstract class Registry {
    public static final HashMap cache = new HashMap<>();
}
