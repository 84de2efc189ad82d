/*
 * Options object with no settings, shared through INSTANCE. equals compares no instance state,
 * only fixed pairs of nulls, and hashCode hashes a fixed array, so all instances share one hash
 * code.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyOptions
	implements com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions
{
	public static final EmptyOptions INSTANCE = new EmptyOptions();

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof EmptyOptions)) {
			return false;
		}
		return ObjectsUtils.equal(null, null)
			&& ObjectsUtils.equal(null, null)
			&& ObjectsUtils.equal(null, null)
			&& ObjectsUtils.equal(null, null)
			&& ObjectsUtils.equal(null, null);
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[] {
			Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
		});
	}
}
