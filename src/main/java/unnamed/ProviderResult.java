/*
 * AutoValue value type pairing an AndroidClientInfo source with a ProviderType, which has exactly
 * two constants.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProviderResult {
   public abstract com.google.android.datatransport.cct.internal.AndroidClientInfo getSource();

   public abstract ProviderType getType();

   public static enum ProviderType {
      UNKNOWN,
      ANDROID_FIREBASE;

      private ProviderType() {
      }
   }
}
