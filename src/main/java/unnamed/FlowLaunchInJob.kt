package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects the flow and drops every value, suspending until it completes.
 */
suspend inline fun Flow<*>.launchInJob() {
    collect()
}
