/*
 * Wraps a ReportRecord together with its ReportEnvironment and drives the record through the
 * writer lifecycle. populate stamps the time and fixed numbers, and when Play Services are
 * available it also adds the advertising ID and an ad-tracking flag. copyInto transfers selected
 * fields into another wrapper's record, isEmpty tests the collection fields and field 17, and
 * writeTo serializes the record. The key lives in field 0. Fields are addressed only by index, so
 * these numbers must match the record's own layout.
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms._ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReportWrapper implements MessageWriter {
  public final ReportEnvironment provider;
  public final ReportRecord payload;

  public ReportWrapper(ReportEnvironment provider, ReportRecord payload) {
    this.provider = provider;
    this.payload = payload;
  }

  @Override
  public void updateTimestamp(long w) {
    // Stores the current wall-clock time in milliseconds in field 3, the same field populate
    // stamps.
    long currentTimeMillis = System.currentTimeMillis();
    payload.setLongField(3, currentTimeMillis);
  }

  @Override
  public void prepare() {
    // Sets field 7 to 491; populate writes the same constant to field 6, not to field 7.
    payload.setLongField(7, 491L);
  }

  @Override
  public final MessageWriter.Options getOptions() {
    // Always null, so callers must accept a writer without options.
    return null;
  }

  /**
   * The other writer must be a ReportWrapper, or the cast throws ClassCastException. Only fields
   * 4, 5, 6, 8, 9 and 10 are copied, and only when set in the source; unset source fields leave
   * the target's values as they were. The nested records in fields 5 and 10 are rebuilt field by
   * field, so the target never shares those child objects with the source.
   */
  @Override
  public void copyInto(MessageWriter other) {
    SerializableRecord target = ((ReportWrapper) other).payload;
    ReportEnvironment environment = provider;
    environment.getClass();
    SerializableRecord source = payload;

    if (source.getValue2(4) != null) {
      target.setField(4, -1, (Integer) source.getValue2(4));
    }

    Object section = source.getValue2(5);
    ObjectIds ids = environment.ids;
    if (section != null) {
      SerializableRecord sourceChild = (TextFieldsRecord) source.getValue2(5);
      ids.getClass();
      // Copies text fields 0 to 2 of the child; any other fields it holds are not carried over.
      SerializableRecord copy = new TextFieldsRecord();

      if (sourceChild.getValue2(0) != null) {
        copy.setField(0, 1, (String) sourceChild.getValue2(0));
      }

      if (sourceChild.getValue2(1) != null) {
        copy.setField(1, 1, (String) sourceChild.getValue2(1));
      }

      if (sourceChild.getValue2(2) != null) {
        copy.setField(2, 1, (String) sourceChild.getValue2(2));
      }
      target.setField(5, 1, copy);
    }

    if (source.getValue2(6) != null) {
      target.setField(6, 1, (Long) source.getValue2(6));
    }

    if (source.getValue2(8) != null) {
      target.setField(8, 1, (Long) source.getValue2(8));
    }

    if (source.getValue2(9) != null) {
      target.setField(9, 1, (Long) source.getValue2(9));
    }

    if (source.getValue2(10) != null) {
      SerializableRecord sourceChild = (FlagsRecord) source.getValue2(10);
      ids.getClass();
      // Copies boolean flags 0 to 9 of the child record.
      SerializableRecord copy = new FlagsRecord();

      if (sourceChild.getValue2(0) != null) {
        copy.setField(0, 1, (Boolean) sourceChild.getValue2(0));
      }
      if (sourceChild.getValue2(1) != null) {
        copy.setField(1, 1, (Boolean) sourceChild.getValue2(1));
      }
      if (sourceChild.getValue2(2) != null) {
        copy.setField(2, 1, (Boolean) sourceChild.getValue2(2));
      }
      if (sourceChild.getValue2(3) != null) {
        copy.setField(3, 1, (Boolean) sourceChild.getValue2(3));
      }
      if (sourceChild.getValue2(4) != null) {
        copy.setField(4, 1, (Boolean) sourceChild.getValue2(4));
      }
      if (sourceChild.getValue2(5) != null) {
        copy.setField(5, 1, (Boolean) sourceChild.getValue2(5));
      }
      if (sourceChild.getValue2(6) != null) {
        copy.setField(6, 1, (Boolean) sourceChild.getValue2(6));
      }
      if (sourceChild.getValue2(7) != null) {
        copy.setField(7, 1, (Boolean) sourceChild.getValue2(7));
      }
      if (sourceChild.getValue2(8) != null) {
        copy.setField(8, 1, (Boolean) sourceChild.getValue2(8));
      }
      if (sourceChild.getValue2(9) != null) {
        copy.setField(9, 1, (Boolean) sourceChild.getValue2(9));
      }
      target.setField(10, 1, copy);
    }
  }

  /**
   * mergeWith changes this wrapper's own record in place, and the returned wrapper shares that
   * record, so this wrapper reflects the merge too.
   */
  @Override
  public MessageWriter merge(MessageWriter o) {
    ReportRecord other = ((ReportWrapper) o).payload;
    ReportRecord merged = payload;
    merged.mergeWith(other);
    return new ReportWrapper(provider, merged);
  }

  @Override
  public void onUploaded(UploadResult result, MessageWriter.Options options, int i) {}

  @Override
  public void writeTo(ByteArrayOutputStream baos, long codedLength) throws IOException {
    payload.writeHeader(baos, codedLength);
  }

  @Override
  public void setKey(String str) {
    SerializableRecord record = this.payload;
    record.getClass();
    // A null key is written with flag 0 and any other value with flag 1.
    record.setField(0, str == null ? 0 : 1, str);
  }

  /**
   * Returns false as soon as any of the maps in fields 11 to 14 and 16, or the list in field 15,
   * has an entry. Unset collections count as empty, and when none has entries the result depends
   * only on whether field 17 is unset.
   */
  @Override
  public boolean isEmpty() {
    var payload = this.payload;

    Map field11 = (Map) payload.getValue2(11);
    Map view11 = field11 != null ? Collections.unmodifiableMap(field11) : null;
    if (view11 != null && !view11.isEmpty()) {
      return false;
    }

    Map field12 = (Map) payload.getValue2(12);
    Map view12 = field12 != null ? Collections.unmodifiableMap(field12) : null;
    if (view12 != null && !view12.isEmpty()) {
      return false;
    }

    Map field13 = (Map) payload.getValue2(13);
    Map view13 = field13 != null ? Collections.unmodifiableMap(field13) : null;
    if (view13 != null && !view13.isEmpty()) {
      return false;
    }

    Map field14 = (Map) payload.getValue2(14);
    Map view14 = field14 != null ? Collections.unmodifiableMap(field14) : null;
    if (view14 != null && !view14.isEmpty()) {
      return false;
    }

    List field15 = (List) payload.getValue2(15);
    List view15 = field15 != null ? Collections.unmodifiableList(field15) : null;
    if (view15 != null && !view15.isEmpty()) {
      return false;
    }

    Map field16 = (Map) payload.getValue2(16);
    Map view16 = field16 != null ? Collections.unmodifiableMap(field16) : null;
    if (view16 != null && !view16.isEmpty()) {
      return false;
    }

    return payload.getValue2(17) == null;
  }

  /**
   * Stamps field 3 with the current time, sets field 4 to 0 and writes the constants 491, 74 and 3
   * to fields 6, 8 and 9, then tries to read the advertising ID.
   */
  @Override
  public void populate(boolean isAnonymous, int qosTier) {
    ReportEnvironment provider = this.provider;
    ReportConfig config = provider.config;
    config.getClass();

    ReportRecord encoder = payload;
    encoder.setLongField(3, System.currentTimeMillis());
    encoder.setIntField(4, -1, 0);
    ReportConfig.Companion.getClass();
    encoder.setLongField(6, 491L);
    ReportConfig.Companion.getClass();
    encoder.setLongField(8, 74L);
    ReportConfig.Companion.getClass();
    encoder.setLongField(9, 3L);

    var googleApiAvailability = GoogleApiAvailabilityLight.getInstance();
    Context context = provider.context;

    AdvertisingIdClient.Info advertisingIdInfo = null;
    // 0 means Play Services are available.
    if (googleApiAvailability.isGooglePlayServicesAvailable(context) == 0) {
      // Blocks while it queries Play Services. The listed failures are swallowed, which leaves
      // advertisingIdInfo null and skips all advertising fields.
      try {
        advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
      } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | SecurityException ignored) {}
    }

    if (advertisingIdInfo != null) {
      ObjectIds ids = config.ids;
      // An empty or null ID is not written, yet the tracking flag below is still set.
      if (!TextUtils.isEmpty(advertisingIdInfo.getId())) {
        encoder.getIdentifiers(ids).setStringField(0, advertisingIdInfo.getId());
      }
      // Flag 7 holds the inverse of the limit setting, so a user who limits ad tracking yields
      // false.
      encoder.getFlags(ids).setBooleanField(7, 1, !advertisingIdInfo.isLimitAdTrackingEnabled());
    }
  }

  @Override
  public final String getKey() {
    // Returns null when no key has been set.
    return (String) payload.getValue2(0);
  }
}
