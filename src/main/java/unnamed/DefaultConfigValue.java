package unnamed;

/**
 * The flag value SingletonProvider hands out. Its only reader in the tree is the
 * click_identifier_control flag, so it reads that setting (no other is named).
 */
public final class DefaultConfigValue implements ConfigValue {
    @Override
    public final boolean getValue() {
        return ((Boolean) ClickIdentifierFlag.clickIdentifierControl.getValue()).booleanValue();
    }
}
