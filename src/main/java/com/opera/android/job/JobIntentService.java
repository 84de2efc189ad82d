package com.opera.android.job;

/**
 * The app's base for services whose work is queued as jobs; the library's JobIntentService does
 * the queueing.
 */
public abstract class JobIntentService extends androidx.core.app.JobIntentService {
}
