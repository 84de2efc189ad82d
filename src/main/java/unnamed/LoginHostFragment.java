package unnamed;

import androidx.fragment.app.Fragment;

import com.melritra.login.LoginClient;

/**
 * The fragment that hosts a sign-in: it keeps the login client that runs the sign-in and takes its
 * activity result (LoginResultHandler).
 */
public class LoginHostFragment extends Fragment {
    /** Set when the sign-in starts. */
    public LoginClient loginClient;
}
