/*
 * Implements a reflective proxy callback that waits for one checksum report, picks out a single
 * checksum and hands it to another thread. When the proxied method is onChecksumsReady with
 * exactly one argument, each entry in the list is read through its getSplitName, getType and
 * getValue methods. The first entry with no split name and a type equal to target has its value
 * stored as hex in result, and every thread waiting on signal is woken under lock. Any other call,
 * or a report with no matching entry, leaves result untouched and returns null.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.math.BigInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

internal class ChecksumsHandler(val target: Any, val result: Ref.ObjectRef<String?>, val lock: ReentrantLock, val signal: Condition) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        try {
            if (method?.name == "onChecksumsReady" && args?.size ?: 0 == 1) {
                (args?.getOrNull(0) as? List<*>)?.forEach {
                    // checksum entries are read by reflection
                    it?.run {
                        val getSplitName = javaClass.getMethod("getSplitName")
                        val getType = javaClass.getMethod("getType")
                        if (getSplitName.invoke(it) == null && getType.invoke(it) == target) {
                            val getValue = javaClass.getMethod("getValue")
                            val value = getValue.invoke(it) as ByteArray
                            // The bytes are read as a positive number, so leading zero bytes drop
                            // out of the hex, e.g. bytes 00 0f give "f" rather than "000f".
                            result.element = BigInteger(1, value).toString(16)
                            // The condition can only be signalled while holding its lock; stopping
                            // at the first match means later entries are ignored.
                            lock.withLock {
                                signal.signalAll()
                            }
                            return null
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // failures while reading the checksums are ignored
        }
        return null
    }
}
