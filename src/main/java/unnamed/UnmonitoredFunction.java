package unnamed;

import java.util.List;

/**
 * The "unmonitored" member of internal.logger: a namespace object whose log property logs without
 * monitoring. Called itself, it gives itself.
 */
public final class UnmonitoredFunction extends ScriptObject {
  public UnmonitoredFunction() {
    super("unmonitored");
  }

  @Override
  public final SettingValue evaluate(AdRequestHolder env, List list) {
    return this;
  }
}
