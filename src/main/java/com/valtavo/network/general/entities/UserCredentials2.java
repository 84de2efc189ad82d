package com.valtavo.network.general.entities;

/** The user name and password sent to OpenVPN's management interface. */
public final class UserCredentials2 {
    private final String username;
    private final String password;

    public UserCredentials2(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
