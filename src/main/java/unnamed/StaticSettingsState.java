/*
 * Fixed ConfigReader whose answers never change after construction: isLocked reports the enabled
 * field, isEnabled reports the exposed field, and the other getters return constants (null flag,
 * not visible, not default, DEFAULT profile and mode).
 */
package unnamed;

public final class StaticSettingsState implements ConfigReader {

  public final boolean enabled;
  public final boolean exposed;

  public StaticSettingsState(boolean enabled, boolean exposed) {
    this.enabled = enabled;
    this.exposed = exposed;
  }

  @Override
  public final Boolean getFlag() {
    return null;
  }

  @Override
  public final boolean isEnabled() {
    return exposed;
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final boolean isVisible() {
    return false;
  }


  @Override
  public final boolean isLocked() {
    return enabled;
  }

  @Override
  public final boolean isDefault() {
    return false;
  }

  @Override
  public final ResultStatus getProfile() {
    return ResultStatus.DEFAULT;
  }

  @Override
  public final ItemKind getMode() {
    return ItemKind.DEFAULT;
  }
}
