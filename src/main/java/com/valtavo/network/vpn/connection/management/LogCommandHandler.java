package com.valtavo.network.vpn.connection.management;

import com.valtavo.network.general.status.connection.ConnectionStatusNotifier;
import com.valtavo.network.general.utilities.ConnectionStateParser;

import unnamed.Splitter;

/**
 * Handles commands related to the status change.
 */
public final class LogCommandHandler implements CommandHandler {

    /**
     * Indicates whether the command should be suppressed.
     */
    private final boolean quiet;

    /**
     * Initializes class parameter.
     *
     * @param quiet Indicates whether the command should be suppressed.
     */
    public LogCommandHandler(final boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public String[] handle(final String input) {

        // Only the second of the comma-separated fields is used.
        if (!quiet) {
            // In quiet mode the tracker is never updated. Otherwise the input needs at least two
            // comma-separated fields, or get(1) fails.
            ConnectionStatusNotifier.updateStatus(ConnectionStateParser.parse(new Splitter(",").split(3, input).get(1)));
        }

        // No reply lines are sent in either mode.
        return new String[0];
    }
}
