/*
 * A script object named "silent" whose evaluation ignores its inputs and returns itself.
 */
package unnamed;

import java.util.List;

public final class SilentFunction extends ScriptObject {
  public SilentFunction() {
    super("silent");
  }

  @Override
  public final SettingValue evaluate(AdRequestHolder env, List list) {
    return this;
  }
}
