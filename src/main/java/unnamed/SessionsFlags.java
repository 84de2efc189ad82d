/*
 * Declares three boolean measurement flags, each defaulting to true, on a ColumnValueFactory built
 * from FlagUriProvider's URI. The check-on-reset flag is held in a field, which
 * isCheckOnResetEnabled unboxes. initialize does nothing.
 */
package unnamed;

public final class SessionsFlags implements SessionsFlagsApi {

  public static final BooleanSetting sessionsCheckOnResetFlag;

  static {
    ColumnValueFactory databaseSpec = new ColumnValueFactory(FlagUriProvider.getUri(), false, true);

    sessionsCheckOnResetFlag =
    databaseSpec.booleanValue("measurement.client.sessions.check_on_reset_and_enable2", true);
    databaseSpec.booleanValue("measurement.client.sessions.check_on_startup", true);
    databaseSpec.booleanValue(
        "measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public final void initialize() {}

  @Override
  public final boolean isCheckOnResetEnabled() {
    return (Boolean) sessionsCheckOnResetFlag.getValue();
  }
}
