/*
 * Shares one FeatureConfig instance and a flag that is always true.
 */
package unnamed;

public final class FeatureFlags2 {

	public static final FeatureConfig instance = new FeatureConfig();

	public static final boolean enabled;

	static {
		enabled = true;
	}
}
