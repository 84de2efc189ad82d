/*
 * Immutable grouping of a request listener, a client index and the Google API it targets, all set
 * once in the constructor.
 */
package unnamed;

public final class ApiRequestKey {
  public final RequestListener listener;
  public final int clientId;
  public final com.google.android.gms.common.api.GoogleApi<?> api;

  public ApiRequestKey(RequestListener callback, int index, com.google.android.gms.common.api.GoogleApi<?> api) {
    this.listener = callback;
    this.clientId = index;
    this.api = api;
  }
}
