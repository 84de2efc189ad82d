package com.opera.android.wallet.ens;

/**
 * Calls read-only functions of contracts on a chain; RpcResolver does it with JSON-RPC eth_call,
 * and its callers reach it through that class.
 */
public interface ContractCaller {
    /** The node answered a call with a JSON-RPC error object. */
    final class CallError {
    }
}
