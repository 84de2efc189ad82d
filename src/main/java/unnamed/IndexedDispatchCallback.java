package unnamed;

import com.opera.android.touch.SignInManager;
import com.opera.api.Callback;

/**
 * A callback on a target, by kind. Kind 4 (SignInManager.TokenSignIn, after the flow login gave a
 * credential): the credential's commit answers whether it was stored, and the sign-in completes
 * with that answer.
 */
public final class IndexedDispatchCallback implements Callback<Boolean> {
    public final Object target;
    public final int kind;

    public IndexedDispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Boolean result) {
        ((SignInManager.AuthTask) target).complete(result);
    }
}
