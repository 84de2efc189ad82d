package com.valtavo.network.vpn.connection.management

import com.valtavo.network.general.entities.OpenVPNConnectionStatus
import com.valtavo.network.general.entities.UserCredentials2
import com.valtavo.network.general.status.connection.ConnectionStatusNotifier

/**
 * Handles authentication commands from OpenVPN's management interface.
 * Responds to auth challenges using stored user credentials.
 */
class ManagementAuthenticator(private val credentials: UserCredentials2?) : CommandHandler {

    override fun handle(data: String): Array<String> {
        // Needs at least two single quotes in data: "Need 'Auth' username/password" gives Auth.
        // With fewer quotes, the value is empty.
        val value = extractQuotedValue(data)

        // If verification failed or an HTTP proxy is requested, mark status as auth failed
        if (data.startsWith("Verification Failed") || value == "HTTP Proxy") {
            // Status is set before returning, and the empty array means nothing is written back to
            // the management interface.
            ConnectionStatusNotifier.updateStatus(OpenVPNConnectionStatus.AUTH_FAILED) // Update connection status
            return emptyArray()
        }

        // Skip username/password if using token-based authentication
        if (data.startsWith("Auth-Token:")) return emptyArray()

        // Send username and password to OpenVPN
        return arrayOf(
            "username 'Auth' ${credentials?.username}\n",
            "password 'Auth' ${credentials?.password}\n"
        )
    }

    /**
     * Extracts the value inside single quotes from a string.
     * Example: "password 'mypass'" => "mypass"
     */
    private fun extractQuotedValue(data: String) =
        data.indexOf('\'', data.indexOf('\'') + 1).let { end ->
            if (end < 0) "" else data.substring(data.indexOf('\'') + 1, end)
        }
}
