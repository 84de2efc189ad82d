/*
 * Wraps one DataSource, fixed at construction as delegate.
 */
package unnamed;

public final class SourceHolder {
   public final DataSource delegate;

   public SourceHolder(DataSource delegate) {
      this.delegate = delegate;
   }
}
