// Stand-in for the social/login SDK: how the PKCE code challenge is made from its verifier.
package com.melritra.login;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
