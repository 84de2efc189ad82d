package com.valtavo.network.config;

import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

import java.util.List;

import unnamed.Pair2;

/** Checks an OpenVPN configuration when it is made: every status must have its notification icon. */
public final class ConfigurationValidator {
    private ConfigurationValidator() {
    }

    public static void validate(OpenVPNConnectionConfiguration configuration) {
        List<Pair2<OpenVPNConnectionStatus, Integer>> icons = configuration.getConnectionIcons();
        if (icons == null) {
            throw new IllegalArgumentException("connectionIcons must be set");
        }
        for (OpenVPNConnectionStatus status : OpenVPNConnectionStatus.values()) {
            boolean found = false;
            for (Pair2<OpenVPNConnectionStatus, Integer> icon : icons) {
                if (icon.first == status) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new IllegalArgumentException("No connection icon for " + status);
            }
        }
    }
}
