/*
 * Matches a host name and path against a stored host and path prefix, ignoring case, and compares
 * patterns by value.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class HostPattern {
   public final String host;
   public final String pathPrefix;

   public HostPattern(String host, String pathPrefix) {
      // Locale.ROOT keeps the lowercasing independent of the device locale, so a pattern matches
      // the same way everywhere.
      Locale locale = Locale.ROOT;
      this.host = host.toLowerCase(locale);
      this.pathPrefix = pathPrefix.toLowerCase(locale);
   }

   public final boolean matchesUrl(String hostName, String path) {
      Locale locale = Locale.ROOT;
      hostName = hostName.toLowerCase(locale);
      String[] prefixes = UrlUtils.PREFIXES;
      String pattern = this.host;
      // A longer host name must end with a dot plus the pattern, and an equal or shorter one must
      // equal it. So for pattern h, x.h matches and xh does not.
      if (hostName.length() > pattern.length() ? hostName.endsWith("." + pattern) : hostName.equals(pattern)) {
         pattern = this.pathPrefix;
         // An empty prefix accepts any path.
         if (pattern.isEmpty() || path.toLowerCase(locale).startsWith(pattern)) {
            return true;
         }
      }

      return false;
   }

   public final boolean equals(Object other) {
      if (other != null && other.getClass() == HostPattern.class) {
         HostPattern pattern = (HostPattern)other;
         return pattern.host.equals(this.host) && pattern.pathPrefix.equals(this.pathPrefix);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return Objects.hash(this.host, this.pathPrefix);
   }
}
