/*
 * Adapts OkHttp's TLS socket handling to Bouncy Castle JSSE sockets for ALPN. The factory builds
 * an adapter only for a BCSSLSocket when Bouncy Castle is supported. configureTlsExtensions writes
 * the offered protocol names into the socket parameters, and getSelectedProtocol reads back the
 * negotiated one.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol as HttpProtocol
import okhttp3.internal.platform.BouncyCastlePlatform.Companion as BouncyCastleSupport
import okhttp3.internal.platform.Platform.Companion as TlsPlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter as LazySocketAdapter
import okhttp3.internal.platform.android.SocketAdapter as TlsSocketAdapter

class BcAlpnProvider : TlsSocketAdapter {

    companion object {
        /**
         * Unlike matchesSocket below, this match also requires Bouncy Castle support, so no
         * adapter is created when it is unavailable.
         */
        val FACTORY = object : LazySocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean = BouncyCastleSupport.isSupported && socket is BCSSLSocket

            override fun create(socket: SSLSocket): TlsSocketAdapter = BcAlpnProvider()
        }
    }

    override fun matchesSocket(socket: SSLSocket) = socket is BCSSLSocket

    override fun isSupported(): Boolean = BouncyCastleSupport.isSupported

    /**
     * An empty applicationProtocol means nothing was negotiated, so it is reported as null.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
            (socket as BCSSLSocket).applicationProtocol.let { if (it == "") null else it }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<HttpProtocol>) {
        if (matchesSocket(socket)) {
            val socket1 = socket as BCSSLSocket
            // The parameters are fetched, changed and set again as a whole; sockets that aren't
            // BCSSLSocket are left untouched.
            socket1.parameters = socket1.parameters.apply {
                applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            }
        }
    }
}
