package unnamed;

import java.util.List;

public final class SilentFunction extends NamedFunction {
  public SilentFunction() {
    super("silent");
  }

  @Override
  public final SettingValue call(AdRequestHolder env, List list) {
    return this;
  }
}
