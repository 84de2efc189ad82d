/*
 * Single-method contract that reports whether the implementer is currently active.
 */
package com.valtavo.network.vpn.connection;

public interface StatusChecker {
    boolean isActive();
}
