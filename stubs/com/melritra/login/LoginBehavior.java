// Stand-in for the social/login SDK: how a sign-in is made.
package com.melritra.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    NATIVE_ONLY,
    KATANA_ONLY,
    WEB_ONLY,
    DIALOG_ONLY,
    DEVICE_AUTH
}
