package unnamed;

/**
 * Evaluates one node in a scope (AdRequestHolder keeps the variables and the parent scope).
 */
public interface Interpreter {
    EvalResult evaluate(AdRequestHolder scope, EvalResult node);
}
