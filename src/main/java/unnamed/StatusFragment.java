package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The VPN Pro status page: IntentRouter opens it once the VPN state settles, and the premium flow
 * (BrowserActivity.PremiumFlowHost) opens it with the flow's "source" and pops it when the flow
 * ends. No caller reads or tells its content, so it is a plain fragment with none.
 */
public class StatusFragment extends Fragment {
}
