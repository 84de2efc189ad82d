// Stand-in for the in-app messaging SDK's push-opened callback: told with the push's extras when
// the user opens one of its notifications.
package com.evlefen;

import android.os.Bundle;

public interface LeanplumOnPushOpenedCallback {
    void onLeanplumPushOpened(Bundle notification);
}
