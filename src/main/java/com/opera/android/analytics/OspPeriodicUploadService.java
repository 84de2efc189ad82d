/*
 * An UploadJobService built with true that never asks for a retry.
 */
package com.opera.android.analytics;

import unnamed.UploadJobService;

public class OspPeriodicUploadService extends UploadJobService {
    public OspPeriodicUploadService() {
        super(true);
    }

    @Override
    public final boolean shouldRetry(boolean attemptSucceeded) {
        return false;
    }
}
