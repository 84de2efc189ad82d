package unnamed;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.AllSitesFragment;
import com.opera.api.Callback;

/**
 * The all-sites list's row callback, by kind. Kind 0 (the only one made): a tapped site opens its
 * permissions page (SitePermissionsFragment) over the settings, with the fade transition.
 */
public final class AllSitesAdapterCallback implements Callback<String> {
    public final AllSitesFragment fragment;
    public final int kind;

    public AllSitesAdapterCallback(AllSitesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult2(String site) {
        switch (kind) {
            case 0:
                FragmentRequest.forFragmentWithId(new SitePermissionsFragment(site), 4099)
                        .showOn(fragment.requireContext());
                return;
            default:
                return;
        }
    }
}
