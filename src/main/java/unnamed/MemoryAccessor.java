/*
 * Abstract putObject/getObject pair keyed by a long, alongside two shared static schema and merger
 * instances.
 */
package unnamed;

public abstract class MemoryAccessor {
  public static final RepeatedListSchema primaryAccessor = new RepeatedListSchema();
  public static final RepeatedFieldMerger fallbackAccessor = new RepeatedFieldMerger();
  public abstract void putObject(long j, Object t, Object obj);

  public abstract void getObject(long j, Object t);

}
