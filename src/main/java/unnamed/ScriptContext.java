package unnamed;

/** Where a script function is called from. The functions read nothing from it themselves. */
public interface ScriptContext {
}
