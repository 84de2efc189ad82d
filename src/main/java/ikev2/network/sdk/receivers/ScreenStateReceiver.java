/*
 * Turns every broadcast it receives into a Unit on a BehaviorSubject; NetworkStateObserver
 * registers it for screen-on and uses the subject as one probe trigger.
 */
package ikev2.network.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class ScreenStateReceiver extends BroadcastReceiver {

    private final BehaviorSubject<Unit> screenStateBehaviourSubject;

    public ScreenStateReceiver() {
        // Starting with a default value gives a combineLatest subscriber an item at once instead
        // of waiting for the first screen-on.
        screenStateBehaviourSubject = BehaviorSubject.createDefault(Unit.INSTANCE);
    }

    public final BehaviorSubject<Unit> getScreenStateBehaviourSubject() {
        return screenStateBehaviourSubject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screenStateBehaviourSubject.onNext(Unit.INSTANCE);
    }
}
