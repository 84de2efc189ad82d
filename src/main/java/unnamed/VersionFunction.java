/*
 * Function named getVersion that ignores its environment and arguments and always returns an
 * ObjectValue wrapping 0.0.
 */
package unnamed;

import java.util.List;

public final class VersionFunction extends NamedFunction {
    public VersionFunction() {
        super("getVersion");
    }

    @Override // unnamed.NamedFunction
    public final SettingValue call(AdRequestHolder env, List args) {
        return new ObjectValue(0.0);
    }
}
