package com.opera.android.ui;

import androidx.fragment.app.FragmentManager;

import com.opera.android.FragmentRequest;

/**
 * Shows fragment requests in the activity, in order, once fragment transactions are allowed.
 */
public interface FragmentController {
    void show(FragmentRequest request);

    /**
     * Fragment lifecycle callbacks registered with the activity's fragment manager.
     */
    abstract class LifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {}

    /**
     * The activity that runs the transactions.
     */
    interface QueueHost {
        void addListener(LifecycleCallbacks callbacks);

        void dispatch(FragmentRequest request);
    }
}
