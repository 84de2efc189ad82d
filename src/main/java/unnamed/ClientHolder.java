/*
 * Exposes a single getter that returns a client object to its callers.
 */
package unnamed;

public interface ClientHolder {
  com.google.android.gms.internal.auth.d getClient();
}
