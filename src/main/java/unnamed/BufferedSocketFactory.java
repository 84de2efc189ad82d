/*
 * Creates plain TCP sockets through each standard SocketFactory overload, setting the send buffer
 * to 65536 bytes (64 KiB) on every socket before it is returned.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

public final class BufferedSocketFactory extends SocketFactory {

    /**
     * Set only by the no-argument constructor; setSendBufferSize passes it to the operating system
     * as a hint, so the size actually used may differ.
     */
    public final int sendBufferSize;

    public BufferedSocketFactory() {
        sendBufferSize = 65536;
    }

    @Override
    public final Socket createSocket() throws SocketException {
        Socket socket = new Socket();
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // This constructor connects at once, so here and in the other connecting overloads the
        // buffer size is applied after the connection is made; only createSocket() sets it on an
        // unconnected socket.
        Socket socket = new Socket(host, port);
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket socket = new Socket(host, port, localHost, localPort);
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = new Socket(host, port);
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(
            InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = new Socket(address, port, localAddress, localPort);
        socket.setSendBufferSize(sendBufferSize);
        return socket;
    }
}
