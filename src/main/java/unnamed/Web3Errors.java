package unnamed;

/**
 * The error a dapp's waiting requests are rejected with (DappSession.rejectPending), by the reason
 * the session gives: 2 no wallet holds an account on the chain, 6 there is no wallet, 7 the wallet
 * opened no session for the chain, 8 the site's network was switched while the request waited.
 * The codes are the provider errors of EIP-1193 (and JSON-RPC's internal error for any other
 * reason); -1 "No wallet" is what the session sends for a missing wallet elsewhere.
 */
public final class Web3Errors {
    private Web3Errors() {
    }

    public static int code(int reason) {
        switch (reason) {
            case 2:
                return 4902;
            case 6:
                return -1;
            case 7:
                return 4001;
            case 8:
                return 4901;
            default:
                return -32603;
        }
    }

    public static String message(int reason) {
        switch (reason) {
            case 2:
                return "Unrecognized chain ID";
            case 6:
                return "No wallet";
            case 7:
                return "User rejected the request";
            case 8:
                return "Chain disconnected";
            default:
                return "Internal error";
        }
    }
}
