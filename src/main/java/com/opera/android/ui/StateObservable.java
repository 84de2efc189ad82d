/*
 * Lets listeners learn when the coordinator's shown state flips.
 */
package com.opera.android.ui;

public interface StateObservable {

    interface StateListener {
        void onShownChanged(boolean shown);
    }
}
