package unnamed;

/**
 * Creates type adapters for given types.
 */
public interface TypeAdapterFactory {
  /**
   * Creates a type adapter for the {@code type}.
   *
   * @param type the Java object type.
   * @return the type adapter for the {@code type}.
   */
  <T> JsonTypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type);
}
