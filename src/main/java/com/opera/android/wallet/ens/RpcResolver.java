/*
 * Performs contract calls over JSON-RPC. call() ABI-encodes the function and its arguments into an
 * eth_call against the latest block, and HttpTransport POSTs it to the endpoint a subclass
 * supplies. The reply passes through JsonRpcCallback, which splits success from failure, to a
 * ResultDecoder built with returnType, onResult and onError. Encoding problems reach onError
 * synchronously. Network and server errors reach the same callback later.
 */
package com.opera.android.wallet.ens;

import com.opera.api.Callback;

import java.math.BigInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.ClientConfig;
import unnamed.DrawableUtils2;
import unnamed.FunctionSignature;
import unnamed.HexCodec;
import unnamed.HttpClientProvider;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;
import unnamed.Provider4;
import unnamed.ValueCallback;
import unnamed.ResultDecoder;

public abstract class RpcResolver implements ContractCaller {

    public interface Transport2 {
    }

    /** Utility callback adapter factory. */
    public interface CallbackAdapter {

        /** Adapt a Callback to the listener type used by the transport. */
        ValueCallback adapt(Callback callback);
    }

    public final Transport2 transport;

    public abstract String getEndpoint();

    public RpcResolver(HttpClientProvider clientProvider, CallbackAdapter callbackFactory) {
        // Always an HttpTransport, which call() relies on when it casts transport.
        transport = new HttpTransport(clientProvider, callbackFactory);
    }

    /**
     * Transport used for communication with the JSON-RPC API over HTTP.
     */
    public static final class HttpTransport implements Transport2 {

        public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

        public final Provider4<ClientConfig> clientProvider;
        public final CallbackAdapter callbackFactory;

        public HttpTransport(HttpClientProvider clientProvider, CallbackAdapter callbackFactory) {
            this.clientProvider = clientProvider;
            this.callbackFactory = callbackFactory;
        }

        /**
         * Both listeners go through callbackFactory into the ValueCallback form that
         * JsonRpcCallback takes. The call is enqueued, so post() returns before any reply.
         */
        public void post(String url, JsonObjectWrapper json, Callback resultListener, Callback errorListener) {

            var request = new HttpRequest.Builder()
                .url(url)
                .method(
                    "POST",
                    RequestBody.create(json.toString(), JSON_MEDIA_TYPE))
                .build();

            var onResult = callbackFactory.adapt(resultListener);
            var onError = callbackFactory.adapt(errorListener);

            clientProvider.get().newCall(request)
                .enqueue(new JsonRpcCallback(onError, onResult));
        }
    }

    public <ReturnType extends RemoteType> void call(
        BigInteger address,
        FunctionSignature<ReturnType> signature,
        Class<ReturnType> returnType,
        Callback<ReturnType> onResult,
        Callback<ContractCaller.CallError> onError,
        RemoteType... arguments) {
        try {
            var params = new JsonObjectWrapper();
            // The address is fitted to 20 bytes and hex encoded with a 0x prefix for the to field.
            // toByteArray alone could be shorter or carry a sign byte.
            byte[] toBytes = DrawableUtils2.toFixedLength(20, address.toByteArray());
            var to = HexCodec.encodeHexString(toBytes);

            params.putObject("0x" + to, "to");

            var data = AbiCodec.encode(signature, arguments);
            params.putObject("0x" + HexCodec.encodeHexString(data), "data");

            // The id is always 1; each request travels in its own HTTP exchange.
            Integer id = 1;
            var json = JsonRpc.createRequest("eth_call", params, "latest");
            json.putObject(id, "id");

            var resultCallback = new ResultDecoder(2, onResult, returnType, onError);

            ((HttpTransport) transport).post(getEndpoint(), json, resultCallback, onError);
        } catch (IllegalArgumentException e) {
            // Only an IllegalArgumentException from building the request is caught here. onError
            // then gets null, as it does for transport failures.
            onError.onResult(null);
        }
    }

}
