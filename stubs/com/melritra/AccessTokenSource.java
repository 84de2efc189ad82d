// Stand-in for the social/login SDK: where an access token came from.
package com.melritra;

public enum AccessTokenSource {
    NONE,
    FACEBOOK_APPLICATION_WEB,
    CHROME_CUSTOM_TAB,
    WEB_VIEW,
    DEVICE_AUTH
}
