package com.valtavo.network.vpn.connection.management;

import java.io.IOException;

/**
 * Encapsulates a text-based management command.
 */
public interface CommandHandler {

    /**
     * Processes the input management command.
     *
     * @param input The command to handle.
     *
     * @return The lines to return back to the underlying application.
     */
    String[] handle(String input) throws IOException;
}
