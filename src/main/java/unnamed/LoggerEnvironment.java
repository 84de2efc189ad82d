package unnamed;

import java.util.List;

/**
 * Where the scripts' internal.logger writes: a message at a priority (LogFunction maps the
 * script's levels to it), with its parameters; silent marks a message the script
 * asked to keep quiet, monitored one that is also reported.
 */
public interface LoggerEnvironment {
    void log(List<String> params, int priority, String message, boolean silent, boolean monitored);
}
