/*
 * Read-only view of a named configuration entry and its state flags.
 */
package unnamed;

public interface ConfigReader {
    String getName();

    Boolean getFlag();

    ItemKind getMode();

    ResultStatus getProfile();

    boolean isDefault();

    boolean isEnabled();

    boolean isLocked();

    boolean isVisible();
}
