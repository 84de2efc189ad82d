/*
 * Replies to every input, whatever it holds, with the single line proxy NONE and a newline.
 */
package com.valtavo.network.vpn.connection.management;

/**
 * Responds with "proxy NONE" command.
 */
public final class ProxyNoneCommandHandler implements CommandHandler {

    @Override
    public String[] handle(final String input) {
        return new String[]{"proxy NONE\n"};
    }
}
