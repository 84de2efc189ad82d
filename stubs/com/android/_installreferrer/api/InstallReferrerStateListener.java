// Stand-in for the install-referrer SDK: told how setting up the referrer service went (a response code) or that it was lost.
package com.android._installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
