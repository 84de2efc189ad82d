package unnamed;

import com.opera.android.BrowserActivity;

/**
 * STAND-IN for the Google Mobile Ads SDK's full-screen ad base (an outside SDK): an ad that can be
 * given its content listener, put in immersive mode and shown over an activity (AdLoader is its
 * client-side implementation).
 */
public abstract class AdBase {
    public abstract void setAdListener(AdCallback listener);

    public abstract void setImmersiveMode(boolean enable);

    public abstract void show(BrowserActivity activity);
}
