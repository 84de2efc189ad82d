/*
 * Value object pairing an Android Context with an optional Supplier4 of overrides, with equality,
 * hashing and text built from both.
 */
package unnamed;

import android.content.Context;

public final class FlagsContextImpl extends FlagsContext {

  public final Context context;
  public final Supplier4 hermeticFileOverrides;

  public FlagsContextImpl(Context context, Supplier4 hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final Context context() {
    return context;
  }

  @Override
  public final Supplier4 hermeticFileOverrides() {
    return hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FlagsContext through its accessors, so another implementation with
    // equal parts counts as equal. context must be non-null here, while a null overrides value
    // only equals another null.
    if (o instanceof FlagsContext) {
      FlagsContext that = (FlagsContext) o;
      return context.equals(that.context())
          && (hermeticFileOverrides == null
              ? that.hermeticFileOverrides() == null
              : hermeticFileOverrides.equals(that.hermeticFileOverrides()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= context.hashCode();
    h$ *= 1000003;
    // A null overrides value hashes as 0, matching equals, which treats two nulls as equal.
    h$ ^= (hermeticFileOverrides == null) ? 0 : hermeticFileOverrides.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    String contextString = context.toString();
    String hermeticFileOverridesString = String.valueOf(hermeticFileOverrides);
    // 46 is the length of the fixed text appended below: 13 + 8 + 24 + 1.
    int length = contextString.length() + 46 + hermeticFileOverridesString.length();
    StringBuilder sb = new StringBuilder(length);
    sb.append("FlagsContext{");
    sb.append("context=");
    sb.append(contextString);
    sb.append(", hermeticFileOverrides=");
    sb.append(hermeticFileOverridesString);
    sb.append("}");
    return sb.toString();
  }
}
