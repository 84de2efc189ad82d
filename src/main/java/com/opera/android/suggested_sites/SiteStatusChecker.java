package com.opera.android.suggested_sites;

/**
 * Checks the status of the suggested sites. A {@link Request} is one check in flight: the
 * filter's dependencies hold it until its answer arrives, then drop it.
 */
public final class SiteStatusChecker {

    /** One status check in flight. */
    public static final class Request {
    }
}
