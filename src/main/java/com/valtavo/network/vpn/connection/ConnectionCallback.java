/*
 * Contract for a connection component that takes a StatusChecker, a running flag, and start and
 * stop calls.
 */
package com.valtavo.network.vpn.connection;

public interface ConnectionCallback {
    void setStatusChecker(StatusChecker checker);

    void setRunning(boolean running);

    void start();

    void stop();
}
