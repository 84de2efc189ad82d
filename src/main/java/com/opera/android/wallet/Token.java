package com.opera.android.wallet;

/**
 * Wallet tokens. A token is told apart by its Id: a contract Address on chains with contracts,
 * a StringId (denomination) elsewhere.
 */
public final class Token {
    private Token() {
    }

    /** Identifies a token; asString gives the form stored and shown (Collectible parcels it). */
    public interface Id {
        String asString();
    }
}
