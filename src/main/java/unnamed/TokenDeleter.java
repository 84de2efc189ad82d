/*
 * Holds two objects for later use. deleteToken treats target as a FirebaseMessaging and resource
 * as an ExecutorService, so it works only for instances built with those types through the
 * two-argument constructor. It sends a bundle with delete set to 1, the task's value cast to
 * String, and "*" as the last argument, then continues on the executor with a MessagingAction.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class TokenDeleter implements TaskContinuation, BillingListener {
    public final Object target;
    public final Object resource;

    public TokenDeleter() {
        this.target = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.resource = new ReferenceQueue<>();
    }

    public TokenDeleter(Object target, Object resource) {
        this.target = target;
        this.resource = resource;
    }

    public TokenDeleter(com.android._billingclient.api.c billing, ArrayList arrayList) {
        this.target = arrayList;
        this.resource = billing;
    }

    @Override
    public final Object deleteToken(Task task) {
        final FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        final ExecutorService executorService = (ExecutorService) this.resource;
        // getClass here throws NullPointerException when messaging is null, before any request is
        // built.
        messaging.getClass();
        String s = (String) task.m();
        Registrar registrar = messaging.e;
        registrar.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("delete", "1");
        return registrar.handleResponse(registrar.send(bundle, s, Timer2.from(registrar.context), "*"))
                .i(executorService, new MessagingAction(messaging, 9));
    }
}
