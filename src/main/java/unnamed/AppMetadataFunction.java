/*
 * Script function registered as "internal.appMetadata" that calls the supplied Callable and
 * converts its result into a SettingValue.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class AppMetadataFunction extends ScriptFunction {
  public final Callable metadataSupplier;

  @Override
  public final SettingValue invoke(ScriptContext context, List list) {
    try {
      return EntityConverter.convertObject(this.metadataSupplier.call());
    } catch (Exception exception) {
      return SettingValue.UNDEFINED;
    }
  }

  public AppMetadataFunction(MetadataCallable metadataSupplier) {
    super("internal.appMetadata");
    this.metadataSupplier = metadataSupplier;
  }
}
