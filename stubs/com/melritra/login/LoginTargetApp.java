// Stand-in for the social/login SDK: the app a sign-in is for, by its name in the request.
package com.melritra.login;

public enum LoginTargetApp {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    public final String value;

    LoginTargetApp(String value) {
        this.value = value;
    }
}
