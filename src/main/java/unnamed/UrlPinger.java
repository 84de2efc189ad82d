/*
 * Issues plain HTTP requests with 60-second connect and read timeouts, redirects followed and
 * caching off. isUrlReachable opens the connection itself and reduces the outcome to a boolean,
 * while send takes an opened connection and reports to a PingRequest. Both disconnect in finally.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class UrlPinger {
  /** The shared pinger, made on first use. */
  public static UrlPinger instance;


  public final boolean isUrlReachable(String url) {
    HttpURLConnection connection = null;
    try {
      LogHelper.logVerbose("Pinging URL: " + url);
      // A URL that isn't http or https fails the cast with ClassCastException, a RuntimeException
      // that is caught below and gives false.
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(60000);
      connection.setInstanceFollowRedirects(true);
      connection.setReadTimeout(60000);
      connection.setUseCaches(false);
      new RequestGuard();
      Object lock = RequestGuard.LOCK;
      synchronized (lock) {}
      // getResponseCode sends the request; with redirects followed, the code is that of the final
      // response.
      int responseCode = connection.getResponseCode();
      synchronized (lock) {}
      // Only 200-299 count as reachable, so 204 returns true while 404 or an unfollowed 3xx
      // returns false.
      if (responseCode >= 200 && responseCode < 300) {
        return true;
      }
      LogHelper.logWarning(
          "Received non-success response code "
              + responseCode
              + " from pinging URL: "
              + url);
      return false;
    } catch (IndexOutOfBoundsException e) {
      LogHelper.logWarning("Error while parsing ping URL: " + url + ". " + e.getMessage());
      return false;
    } catch (IOException | RuntimeException e) {
      LogHelper.logWarning("Error while pinging URL: " + url + ". " + e.getMessage());
      return false;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Sends the ping over the opened connection (an http or https one) and reports its response
   * code to the request; a failure reports as an error. The connection is always released.
   */
  public final void send(URLConnection connection, PingRequest request) {
    HttpURLConnection http = (HttpURLConnection) connection;
    try {
      http.setConnectTimeout(60000);
      http.setInstanceFollowRedirects(true);
      http.setReadTimeout(60000);
      http.setUseCaches(false);
      http.setRequestProperty("accept", "*/*");
      request.onResponseCode(http.getResponseCode());
    } catch (IOException | RuntimeException e) {
      request.onError(e.getMessage());
    } finally {
      http.disconnect();
    }
  }
}
