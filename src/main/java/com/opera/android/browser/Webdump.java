/*
 * Sends a text dump from native to a local TCP listener on an AsyncTask so the calling thread
 * never blocks on the socket. The task connects to the loopback port, waits for the two-byte
 * greeting, writes the content and closes everything. Any I/O failure ends the attempt quietly and
 * nothing is reported back to native.
 */
package com.opera.android.browser;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.chromium.base.annotations.CalledByNative;

import unnamed.IoUtils;

public class Webdump {
    @CalledByNative
    public static void send(final int port, final String content) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Socket socket = null;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Only the loopback address is used, so the dump never leaves the device.
                    socket = new Socket("127.0.0.1", port);
                    inputStream = socket.getInputStream();
                    try {
                        // The receiver greets with 0xFF 0x00 before accepting the dump.
                        if (inputStream.read() == 0xFF &&
                                inputStream.read() == 0) {
                            outputStream = socket.getOutputStream();
                            try {
                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android.
                                outputStream.write(content.getBytes());
                            } catch (IOException e) {
                                // ignored
                            }
                        }
                    } catch (IOException e) {
                        // fall through to exit
                    }
                } catch (IOException e) {
                    // fall through to exit
                } finally {
                    // Runs on every path, including a failed connect, where the streams are still
                    // null.
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(outputStream);
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e) {
                            // ignored
                        }
                    }
                }
                return null;
            }
        }.execute();
    }
}
