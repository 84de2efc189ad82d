// Stand-in for the in-app messaging SDK's postponable action: work that waits until an activity of
// the app is active (see LeanplumActivityHelper.queueActionUponActive).
package com.evlefen.callbacks;

public abstract class PostponableAction implements Runnable {
}
