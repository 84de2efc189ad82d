/*
 * Passes a callback result to WalletRpc.deliverResult, together with the stored JSON wrapper and
 * inner callback.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

public final class WalletResultCallback implements Callback
{
    public final JsonObjectWrapper json;
    public final Callback callback;

    public WalletResultCallback(final JsonObjectWrapper json, final Callback callback)
    {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result)
    {
        // A result that is not a Boolean throws ClassCastException here.
        Boolean value = (Boolean) result;
        WalletRpc.deliverResult(this.json, this.callback, value);
    }
}
