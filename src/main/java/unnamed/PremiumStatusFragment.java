package unnamed;

import androidx.fragment.app.Fragment;

/** The premium status screen: its views show the subscription's status (MultiCallback kind 6). */
public final class PremiumStatusFragment extends Fragment {
    public PremiumStatusBinding binding;
}
