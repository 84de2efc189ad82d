@file:JvmName("ExtensionLookup")

package unnamed

import bridavex.com.clientapisdk.extensions.interfaces.Extension

/** The first of the client's extensions that is of the given type, or null when none is. */
fun <T> findExtension(extensions: Array<Extension>, type: Class<T>): T? {
    for (extension in extensions) {
        if (type.isInstance(extension)) {
            return type.cast(extension)
        }
    }
    return null
}

/** The same lookup as [findExtension] (the SDK's managers use both names). */
fun <T> find(extensions: Array<Extension>, type: Class<T>): T? = findExtension(extensions, type)

/** The first extension of type [T], or null. */
inline fun <reified T> Array<Extension>.find(): T? = findExtension(this, T::class.java)
