package unnamed;

import java.util.List;

public final class SilentFunction extends NamedFunction {
  public SilentFunction() {
    super("silent");
  }

  @Override
  public final EvalResult evaluate(Environment2 env, List list) {
    return this;
  }
}
