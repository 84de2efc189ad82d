package ikev2.network.sdk.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import unnamed.StateSubject;

public final class ScreenStateReceiver extends BroadcastReceiver {

    private final StateSubject<Unit> screenStateBehaviourSubject;

    public ScreenStateReceiver() {
        // The initial value lets the combined stream emit before any screen-on broadcast.
        screenStateBehaviourSubject = StateSubject.withInitialValue(Unit.INSTANCE);
    }

    public final StateSubject<Unit> getScreenStateBehaviourSubject() {
        return screenStateBehaviourSubject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not checked; any broadcast delivered here counts as a screen event.
        screenStateBehaviourSubject.emit(Unit.INSTANCE);
    }
}
