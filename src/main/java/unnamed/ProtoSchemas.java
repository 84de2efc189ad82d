/*
 * Holds a lite schema object created at class load and an optional full extension schema found by
 * reflection.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ProtoSchemas {
  public static final com.google.android.gms.internal.cast.v0 lite = new com.google.android.gms.internal.cast.v0();
  public static final Schema<?> fullSchema;

  static {
    Schema schema = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      Constructor<?> ctor = clazz.getDeclaredConstructor();
      Object obj = ctor.newInstance();
      schema = (Schema) obj;
    } catch (Exception ignored) {
    }

    // Any failure to find or build the class leaves fullSchema null.
    fullSchema = schema;
  }
}
