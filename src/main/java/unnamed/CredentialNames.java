package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The names to give saved passwords, by the name the store lists them under: DispatchCallback5
 * kind 3 writes each listed password that has an entry here under its new name, then commits.
 */
public final class CredentialNames {
    public final Map<String, String> names;

    public CredentialNames() {
        this(new HashMap<>());
    }

    public CredentialNames(Map<String, String> names) {
        this.names = names;
    }
}
