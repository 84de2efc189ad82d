package unnamed;

import java.security.BasicPermission;

/** The permission to change a setting of the crypto provider, by the setting's name. */
public final class ConfigPermission extends BasicPermission {
    public ConfigPermission(String name) {
        super(name);
    }
}
