package ikev2.network.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.KotlinUnit;
import unnamed.StateSubject;

public final class ScreenStateReceiver extends BroadcastReceiver {

    private final StateSubject<KotlinUnit> screenStateBehaviourSubject;

    public ScreenStateReceiver() {
        // The initial value lets the combined stream emit before any screen-on broadcast.
        screenStateBehaviourSubject = StateSubject.withInitialValue(KotlinUnit.INSTANCE);
    }

    public final StateSubject<KotlinUnit> getScreenStateBehaviourSubject() {
        return screenStateBehaviourSubject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not checked; any broadcast delivered here counts as a screen event.
        screenStateBehaviourSubject.emit(KotlinUnit.INSTANCE);
    }
}
