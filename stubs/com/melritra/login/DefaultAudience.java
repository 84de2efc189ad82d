// Stand-in for the social/login SDK: who sees what the app posts by default.
package com.melritra.login;

public enum DefaultAudience {
    NONE,
    ONLY_ME,
    FRIENDS,
    EVERYONE
}
