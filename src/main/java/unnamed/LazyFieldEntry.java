/*
 * Map entry view over an entry whose values are lazy fields: the key passes straight through, and
 * setValue swaps a new MessageLite message into the stored field and returns the message it held
 * before.
 */
package unnamed;

import java.util.Map;
import com.google.protobuf.MessageLite;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
  public final Map.Entry<K, LazyField> entry;

  public LazyFieldEntry() {
    throw null;
  }

  public LazyFieldEntry(Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public final K getKey() {
    return entry.getKey();
  }

  @Override
  public final Object getValue() {
    if (entry.getValue() != null) {
      int marker = LazyField.marker;
      throw new NoSuchMethodError();
    }
    return null;
  }

  @Override
  public final Object setValue(Object value) {
    // Any value that is not a MessageLite, null included, is rejected before the stored field is
    // touched, so a failed call leaves the entry unchanged.
    if (!(value instanceof MessageLite)) {
      throw new IllegalArgumentException(
          "LazyField now only used for MessageSet, "
              + "and the value of MessageSet must be an instance of MessageLite");
    }
    LazyMessageHolder field = entry.getValue();
    MessageLite newValue = (MessageLite) value;
    MessageLite oldValue = field.message;
    // Pending bytes are cleared as the new message is set, so the field keeps only the new message
    // and no bytes left from before.
    field.pendingBytes = null;
    field.message = newValue;
    return oldValue;
  }

}
