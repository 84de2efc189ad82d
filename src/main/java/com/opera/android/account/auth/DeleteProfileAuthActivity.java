/*
 * Same edit-profile screen, but its auth URL, still null until signed in, uses another UriHelper
 * path.
 */
package com.opera.android.account.auth;

import android.net.Uri;

import unnamed.UriHelper;

public class DeleteProfileAuthActivity extends EditProfileAuthActivity {
    @Override
    public final Uri getAuthUrl() {
        return signedIn ? UriHelper.buildPath(1).build() : null;
    }
}
