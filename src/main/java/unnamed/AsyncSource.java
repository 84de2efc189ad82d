/*
 * Element source: fetch completes through a Continuation with a ChannelResult.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;

public interface AsyncSource<E> {

    Object fetch(Continuation<? super ChannelResult<? extends E>> continuation);

    Object current();
}
