package unnamed;

/**
 * Evaluates one node in a scope (AdRequestHolder keeps the variables and the parent scope).
 */
public interface Interpreter {
    SettingValue evaluate(AdRequestHolder scope, SettingValue node);
}
