package unnamed;

import java.util.List;

/**
 * A built-in function value of the tag language, known by its name: calling it evaluates its
 * argument expressions in the caller's scope and gives the function's value.
 */
public abstract class NamedFunction implements SettingValue {
    public final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    /** Calls the function with the (unevaluated) argument expressions, in the scope env. */
    public abstract SettingValue call(AdRequestHolder env, List args);

    @Override
    public String stringValue() {
        return "function " + name + "() { [native code] }";
    }

    @Override
    public String toString() {
        return stringValue();
    }
}
