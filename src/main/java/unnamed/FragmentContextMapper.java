/*
 * Ignores its input and returns the host's activity result registry when the host provides one.
 * Otherwise it uses the activity's registry, and requireActivity throws if the fragment is not
 * attached.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistryOwner;

import androidx.fragment.app.Fragment;

public final class FragmentContextMapper implements Converter2 {
	public final Fragment fragment;

	public FragmentContextMapper(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object apply(Object v) {
		Object host = fragment.getHost();
		return host instanceof ActivityResultRegistryOwner ?
				((ActivityResultRegistryOwner) host).getActivityResultRegistry() :
				fragment.requireActivity().getActivityResultRegistry();
	}
}
