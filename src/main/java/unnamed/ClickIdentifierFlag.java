/*
 * Exposes the boolean flag "measurement.service.click_identifier_control", default false, built
 * from the URI from FlagUriProvider. getValue unboxes its current value.
 */
package unnamed;

import android.net.Uri;

public final class ClickIdentifierFlag implements ConfigValue {
  public static final BooleanSetting clickIdentifierControl;
  
  static {
    Uri uri = FlagUriProvider.getUri();
    clickIdentifierControl = new ColumnValueFactory(uri, false, true).booleanValue("measurement.service.click_identifier_control", false);
  }
  
  @Override
  public final boolean getValue() {
    return ((Boolean)clickIdentifierControl.getValue()).booleanValue();
  }
}
