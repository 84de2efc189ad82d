/*
 * Declares two callbacks keyed by a String: onMessage also carries a Bundle, while
 * onMessageRemoved gets only the key.
 */
package unnamed;

import android.os.Bundle;

public interface MessageListener
{
    void onMessage( String key, Bundle data );

    void onMessageRemoved( String key );
}
