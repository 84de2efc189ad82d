package unnamed;

import java.util.HashMap;

/**
 * The base of the process-wide singletons that are created by reflection on first use: one
 * instance a class, kept under the class's simple name. Creation locks on this class.
 */
public abstract class SingletonBase {
    public static final HashMap<String, SingletonBase> instances = new HashMap<>();
}
