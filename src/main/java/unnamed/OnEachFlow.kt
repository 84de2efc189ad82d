/*
 * Wraps an upstream flow so that, on each collection, every value first runs the action and then
 * goes downstream unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit
) : Flow<T> {
    override suspend fun collect(collector1: FlowCollector<T>) {
        upstream.collect(OnEachCollector(collector1, action))
    }

    private class OnEachCollector<T>(
        private val collector: FlowCollector<T>,
        private val action: suspend (T) -> Unit
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The action finishes before the value is emitted; if it throws, that value never
            // reaches the collector.
            action(value)
            collector.emit(value)
        }
    }
}
