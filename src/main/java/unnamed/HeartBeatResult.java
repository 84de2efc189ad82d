/*
 * An immutable value that pairs a user agent with its heart beat dates, with equality and hashing
 * over both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends BaseHeartBeatResult {
  public final String userAgent;
  public final List<String> usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
	// userAgent must be non-null. usedDates is stored as given with no check, and equals and
	// hashCode call methods on it.
	if (userAgent == null) {
		throw new NullPointerException("Null userAgent");
	}
	this.userAgent = userAgent;
	this.usedDates = usedDates;
  }

  /** Returns the heart beat date strings. */
  @Override
  public final List<String> getUsedDates() {
	return usedDates;
  }

  /** Returns the user agent that corresponds to these heart beat dates. */
  @Override
  public final String getUserAgent() {
	return userAgent;
  }

  @Override
  public final boolean equals(Object o) {
	if (o == this) {
		return true;
	}
	// Compares against any BaseHeartBeatResult through its getters, not only against this class.
	if (o instanceof BaseHeartBeatResult) {
		BaseHeartBeatResult other = (BaseHeartBeatResult) o;
		return userAgent.equals(other.getUserAgent()) && usedDates.equals(other.getUsedDates());
	}
	return false;
  }

  @Override
  public final int hashCode() {
	// 0xf4243 is 1000003, so this equals starting from 1, multiplying by 1000003, xoring
	// userAgent's hash, multiplying by 1000003 again and xoring the dates' hash.
	return (userAgent.hashCode() ^ 0xf4243) * 1000003 ^ usedDates.hashCode();
  }

  @Override
  public final String toString() {
	return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
  }
}
