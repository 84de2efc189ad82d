// Stand-in for the in-app messaging SDK's start callback: told when Leanplum.start has finished.
package com.evlefen.callbacks;

public abstract class StartCallback {
    public abstract void onResponse(boolean success);
}
