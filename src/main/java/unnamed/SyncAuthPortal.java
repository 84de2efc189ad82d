package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.opera.android.account.auth.OperaAuthPortalActivity;

/**
 * Opens the account portal (sign in, or sign up) for a screen. The outcome comes back as the
 * fragment result "SyncAuthPortalFragment_request" with "result_code" (RESULT_OK: signed in) on
 * the fragment manager the portal was shown on.
 */
public final class SyncAuthPortal {
    public static final String REQUEST_KEY = "SyncAuthPortalFragment_request";

    public final LifecycleOwner lifecycleOwner;
    public FragmentManager fragmentManager;
    /** Set while a portal opened by open() has not answered yet. */
    public boolean awaitingResult;

    public SyncAuthPortal(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** Opens the sign-in portal on the owner's fragment manager; its result is reported once. */
    public final void open() {
        awaitingResult = true;
        show(fragmentManager, true, true);
    }

    /**
     * Shows the portal: sign in when signIn, else sign up. The third argument is what the callers
     * pass for the sync portal; the portal page is the same either way.
     */
    public static void show(FragmentManager fragmentManager, boolean signIn, boolean syncPortal) {
        PortalFragment fragment = new PortalFragment();
        Bundle args = new Bundle();
        args.putBoolean("SIGN_IN", signIn);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(fragment, "SyncAuthPortalFragment").commit();
    }

    /** Shows an account page of its own (the page's activity, as the portal is shown); its result is reported the same way. */
    public static void showPage(FragmentManager fragmentManager, Class<? extends android.app.Activity> page) {
        PortalFragment fragment = new PortalFragment();
        Bundle args = new Bundle();
        args.putString("PAGE", page.getName());
        fragment.setArguments(args);
        fragmentManager.beginTransaction().add(fragment, "SyncAuthPortalFragment").commit();
    }

    /** Starts the portal activity (or the page's) and hands its result code on as the fragment result. */
    public static final class PortalFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent().setClassName(requireContext(), requireArguments().getString("PAGE", OperaAuthPortalActivity.class.getName()));
                intent.putExtra("SIGN_IN", requireArguments().getBoolean("SIGN_IN"));
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Bundle result = new Bundle();
            result.putInt("result_code", resultCode);
            FragmentManager fragmentManager = getParentFragmentManager();
            fragmentManager.setFragmentResult(REQUEST_KEY, result);
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }
}
