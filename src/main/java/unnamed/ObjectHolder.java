/*
 * Holds one object and serves three unrelated callback interfaces, casting the held object to
 * whatever each interface needs. Starting an intent sender needs it to be a BaseActivity, and the
 * Lottie value callback needs a ThemeableLottieAnimationView.ThemedValue. A wrong type surfaces as
 * a ClassCastException when that callback runs. invoke does not use the held object at all.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.opera.android.widget.ThemeableLottieAnimationView;

public final class ObjectHolder implements ListenerSet.ListenerEvent, IntentSenderForResultStarter, SimpleLottieValueCallback {

    public final Object value;

    /**
     * Only value is stored; event and timestamp are discarded.
     */
    public ObjectHolder(AnalyticsListener.EventTime event, Object value, long timestamp) {
        this.value = value;
    }

    public ObjectHolder(Object value) {
        this.value = value;
    }

    /**
     * Forwards only the sender and request code to the held BaseActivity; the fill-in intent, flag
     * mask, flag values, extra flags and options passed in are replaced by null and zeros.
     */
    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) throws IntentSender.SendIntentException {
        ((BaseActivity) this.value).startIntentSenderForResult(intentSender, i, null, 0, 0, 0, null);
    }

    /**
     * Only casts its argument and calls getClass, so it has no effect beyond throwing when the
     * argument is null or not an AnalyticsListener.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * frameInfo is ignored; every frame gets the value stored in the held ThemedValue.
     */
    @Override
    public Object getValue(LottieFrameInfo frameInfo) {
        ThemeableLottieAnimationView.ThemedValue value = (ThemeableLottieAnimationView.ThemedValue) this.value;
        int i = ThemeableLottieAnimationView.defaultTint;
        return value.value;
    }
}
