/*
 * Script object named internal.logger that exposes a log function, plus silent and unmonitored
 * objects that each carry their own log built with different flag pairs. Evaluating the object
 * itself does nothing and yields SettingValue.UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class InternalLoggerObject extends ScriptObject {

    public final LoggerEnvironment environment;

    public InternalLoggerObject(LoggerEnvironment environment) {
        super("internal.logger");
        this.environment = environment;
        this.properties.put("log", new LogFunction(this, false, true));
        this.properties.put("silent", new SilentFunction());
        ((ScriptObject) this.properties.get("silent")).setProperty("log", new LogFunction(this, true, true));
        this.properties.put("unmonitored", new UnmonitoredFunction());
        ((ScriptObject) this.properties.get("unmonitored")).setProperty("log", new LogFunction(this, false, false));
    }

    @Override
    public final SettingValue evaluate(AdRequestHolder AdRequestHolder, List list) {
        return SettingValue.UNDEFINED;
    }
}
