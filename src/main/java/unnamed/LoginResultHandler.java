/*
 * Activity-result callback for a login host fragment: a successful result goes on to the
 * fragment's LoginClient, and any other result closes the host activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.activity.result.ActivityResult;

import com.melritra.login.LoginClient;

public final class LoginResultHandler extends Lambda
    implements Function1
{

    public LoginResultHandler(LoginHostFragment fragment, FragmentActivity hostActivity)
    {
        super(1);
        owner = fragment;
        activity = hostActivity;
    }

    @Override
    public final Object invoke(Object obj)
    {
        ActivityResult result = (ActivityResult)obj;
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK.
        if(resultCode == -1)
        {
            LoginClient loginclient = owner.loginClient;
            // getClass() throws NullPointerException at once if loginClient is null, before the
            // call below.
            loginclient.getClass();
            loginclient.j(mx0.c.Login.d(), resultCode, result.getData());
        } else
        {
            activity.finish();
        }
        // Unit is returned only because Function1 requires a result.
        return Unit.INSTANCE;
    }

    public final LoginHostFragment owner;
    public final FragmentActivity activity;
}
