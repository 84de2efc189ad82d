package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentContextMapper implements Converter2 {
	public final Fragment fragment;

	public FragmentContextMapper(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object apply(Object v) {
		FragmentHost host = fragment.t_2;
		// The argument is ignored. A RegistryOwner host supplies the registry; otherwise the one
		// from x1() is used.
		return host instanceof RegistryOwner ?
				((RegistryOwner) host).getRegistry() :
				fragment.requireActivity().i_3;
	}
}
