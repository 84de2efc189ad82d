package com.valtavo.network.socket

import android.net.LocalSocket

import java.io.IOException

import unnamed.Charsets

object SocketWriter {
    // Writes each text to the socket in order; returns false as soon as a write fails.
    @JvmStatic
    fun writeAll(socket: LocalSocket, vararg text: String): Boolean =
        try {
            for(t in text) {
                // If a later text fails, the earlier ones are already written and flushed, and
                // returning false does not undo them.
                socket.outputStream.write(t.toByteArray(Charsets.DEFAULT))
                socket.outputStream.flush()
            }
            true
        } catch (e: IOException) {
            false
        }
}
