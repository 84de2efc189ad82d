package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet.ens.AbiCodec;
import com.opera.android.wallet.ens.ContractCaller;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.api.Callback;

/**
 * Decodes a contract call's answer (the hex "result" of an eth_call) into the function's return
 * type and hands it to onResult; an answer that does not decode goes to onError as null. kind 2
 * is the one form the RPC resolver makes.
 */
public final class ResultDecoder<T extends RemoteType> implements Callback<String> {
    public final int kind;
    public final Callback<T> onResult;
    public final Class<T> returnType;
    public final Callback<ContractCaller.CallError> onError;

    public ResultDecoder(int kind, Callback<T> onResult, Class<T> returnType, Callback<ContractCaller.CallError> onError) {
        this.kind = kind;
        this.onResult = onResult;
        this.returnType = returnType;
        this.onError = onError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(String result) {
        RemoteType[] values = null;
        if (result != null) {
            String hex = result.startsWith("0x") ? result.substring(2) : result;
            try {
                values = AbiCodec.decode2(ImmutableList.<Class<? extends RemoteType>>of(returnType), HexCodec.decodeHex(hex), 0);
            } catch (RuntimeException e) {
                values = null;
            }
        }
        if (values == null) {
            onError.onResult(null);
        } else {
            onResult.onResult((T) values[0]);
        }
    }
}
