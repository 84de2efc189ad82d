/*
 * Builds a measurement protobuf event, setting its long value, name and key through static
 * helpers. Each setter first checks built; if it is set, the setter calls makeMutableCopy and
 * clears the flag before writing. The int constructor ignores its argument and starts from the
 * same empty message as the no-argument one.
 */
package unnamed;

public final class ProtoEventBuilder extends MessageBuilder implements EventMessageOrBuilder {
  public ProtoEventBuilder() {
    super(com.google.android.gms.internal.measurement.q.v());
  }

  public ProtoEventBuilder(int ignored) {
    super(com.google.android.gms.internal.measurement.q.v());
  }

  public final void setLongValue(long value) {
    // This check must come before the write, so a message already marked built is copied before it
    // is changed.
    if (this.built) {
      makeMutableCopy();
      this.built = false;
    }
    com.google.android.gms.internal.measurement.q.C((com.google.android.gms.internal.measurement.q) this.message, value);
  }

  public final void setNameValue(String name) {
    if (this.built) {
      makeMutableCopy();
      this.built = false;
    }
    com.google.android.gms.internal.measurement.q.z((com.google.android.gms.internal.measurement.q) this.message, name);
  }

  public final void setKeyValue(String key) {
    if (this.built) {
      makeMutableCopy();
      this.built = false;
    }
    com.google.android.gms.internal.measurement.q.A((com.google.android.gms.internal.measurement.q) this.message, key);
  }
}
