/*
 * Script-callable "log" function that evaluates its arguments and forwards a message, a priority
 * and up to three string parameters to the host's environment. It also passes along the debug and
 * enabled flags fixed at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends NamedFunction {

  public final InternalLoggerObject host;
  public final boolean isDebug;
  public final boolean isEnabled;

  public LogFunction (InternalLoggerObject host, boolean isDebug, boolean isEnabled) {
    super("log");
    this.host = host;
    this.isDebug = isDebug;
    this.isEnabled = isEnabled;
  }

  @Override
  public final SettingValue call (AdRequestHolder environment, List arguments) {
    EvalUtils.checkArgCount(arguments, 1, "log");
    final InternalLoggerObject host = this.host;

    // With one argument, that argument is the message and priority 3 is used.
    if (arguments.size() == 1) {
      host.environment.log(Collections.<String>emptyList(), 3,
        environment.evaluate((SettingValue) arguments.get(0)).stringValue(), isDebug, isEnabled);
      return SettingValue.UNDEFINED;
    }

    int priority;
    // The first argument is a numeric level that is remapped: 3→1, 5→5, 6→2, 2→4, anything else
    // →3. For example, log(6, "x") logs "x" at priority 2.
    switch (EvalUtils.toInt(environment.evaluate((SettingValue) arguments.get(0)).asNumber())) {
      case 3:
        priority = 1;
        break;
      case 5:
        priority = 5;
        break;
      case 6:
        priority = 2;
        break;
      case 2:
        priority = 4;
        break;
      default:
        priority = 3;
        break;
    }

    // The second argument is always the message once a level is given.
    String s = environment.evaluate((SettingValue) arguments.get(1)).stringValue();
    if (arguments.size() == 2) {
      host.environment.log(Collections.<String>emptyList(), priority,
        s, isDebug, isEnabled);
      return SettingValue.UNDEFINED;
    }

    // At most three extra arguments are passed on as parameters.
    ArrayList<String> params = new ArrayList<>();
    for (int i = 2; i < Math.min(arguments.size(), 5); i++) {
      params.add(environment.evaluate((SettingValue) arguments.get(i)).stringValue());
    }
    host.environment.log(params, priority,
      s, isDebug, isEnabled);
    return SettingValue.UNDEFINED;
  }

}
