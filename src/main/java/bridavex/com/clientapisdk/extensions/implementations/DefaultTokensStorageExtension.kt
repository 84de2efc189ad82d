/*
 * Persists tokens in one file with Java object serialization and reads them back on demand. Each
 * update replaces the whole file, a read failure of any kind is reported as no tokens, and
 * deletion removes the file. Renew-token failures are accepted and ignored.
 */
package bridavex.com.clientapisdk.extensions.implementations

import bridavex.com.clientapisdk.exceptions.InvalidRenewTokenException
import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension
import bridavex.com.clientapisdk.tokens.entities.Tokens

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal class DefaultTokensStorageExtension<T : Tokens>(private val file: File) : TokensStorageExtension<T> {
    override fun updateTokens(tokens: T) {
        // FileOutputStream truncates the file, so only the latest tokens are kept; the tokens
        // object must be serializable or writeObject throws.
        ObjectOutputStream(FileOutputStream(file)).use {
            it.writeObject(tokens)
        }
    }

    override fun getTokens(): T? {
        var stream: ObjectInputStream? = null
        var fileStream: FileInputStream? = null
        return try {
            fileStream = FileInputStream(file)
            stream = ObjectInputStream(fileStream)
            stream.readObject() as T
        } catch (e: Exception) {
            null
        } finally {
            // The object stream is closed before the underlying file stream it wraps.
            stream?.close()
            fileStream?.close()
        }
    }


    override fun onInvalidRenewTokenException(invalidRenewTokenException: InvalidRenewTokenException) {
    }

    override fun deleteTokens() {
        // Once the file is gone, getTokens returns null.
        file.delete()
    }
}
