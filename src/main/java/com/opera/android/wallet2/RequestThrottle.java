package com.opera.android.wallet2;

/**
 * The wallet's request throttle: how many requests failed in a row, and the uptime (ms) until
 * which the count stands. A success clears the count and holds it clear for RESET_DELAY.
 */
public final class RequestThrottle {
    /** How long (ms) a success keeps the failure count reset. */
    public static final long RESET_DELAY = 60_000L;

    public int failureCount;
    public long resetTime;
}
