/*
 * Ties Cast availability and media route discovery to a fragment's lifecycle. The constructor
 * builds a MediaRouteSelector for one control category and registers this object as the fragment's
 * lifecycle observer. onCreate then decides castAvailable and fetches the MediaRouter only when
 * Cast can be used, so onStart, onStop and onDestroy touch routing only after that. The anonymous
 * session callback keeps selectedRoute in step with Cast sessions and reports every change to the
 * SessionListeners, with null meaning no selected session.
 */
package com.opera.android.media;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.opera.android.ui.UiBridge;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.LifecycleOwner;
import unnamed.FaqItemStyleable;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import unnamed.ListenerList;
import unnamed.SystemUtils;
import com.google.android.gms.cast.framework.CastContext;

public class CastFragmentHelper extends UiBridge {
    public MediaSession2.PlaybackContext routeSelector;
    public MediaRouter mediaRouter;
    public boolean castAvailable;
    public final Fragment fragment;
    /**
     * This is the session currently reported to listeners. It is set when a session starts and
     * cleared when that same session ends, is removed or is suspended.
     */
    public CastSession selectedRoute;
    public SessionManager activeSession;
    public final EmptyRouteCallback routeCallback = new EmptyRouteCallback();
    public final ListenerList<SessionListener> listeners = new ListenerList();
    public final MediaRouteCallback mediaRouterCallback = new MediaRouteCallback() {
        @Override
        public final void onSessionEnded(CastSession session) {
            removeSession(session);
            // removeSession has already cleared and announced session if it was selected. This branch
            // fires only if session is still selected, so listeners hear null at most once.
            if (selectedRoute != null && selectedRoute == session) {
                selectedRoute = null;
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onSelectedRouteChanged(null);
                }
            }
        }

        @Override
        public final void onSessionStarted(CastSession session) {
            addSession(session);
            // A start always moves the selection to the new session and notifies listeners, even
            // when that session was already selected.
            selectedRoute = session;
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((SessionListener) it.next()).onSelectedRouteChanged(session);
            }
        }

        @Override
        public final void removeSession(CastSession session) {
            // Dropping the session's entry cancels its pending cancelable, if it has one, before
            // the selection is cleared.
            Entry entry = routes.remove(session);
            if (!(entry == null || entry.cancelable == null)) {
                entry.cancelable.cancel();
            }
            clearSelectedRoute(session);
        }

        @Override
        public final void onSessionSuspended(CastSession session) {
            clearSelectedRoute(session);
            // Besides clearing the selection, a suspended session that is the SessionManager's
            // current one is ended with stopCasting set to true. Nothing is ended while
            // activeSession is null.
            if (activeSession != null && activeSession.getCurrentSession() == session) {
                activeSession.endCurrentSession(true);
            }
        }

        public final void clearSelectedRoute(CastSession session) {
            // Sessions are compared by identity, so only the exact selected session object clears
            // the selection, and listeners hear null once per clear.
            if (selectedRoute == session) {
                selectedRoute = null;
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((SessionListener) it.next()).onSelectedRouteChanged(null);
                }
            }
        }
    };
    public final MediaRouteSelector mediaRouteSelector;

    public interface SessionListener {
        void onSelectedRouteChanged(CastSession session);
    }

    public CastFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
        String category = FaqItemStyleable.castCategory("CAST_RECEIVER_APP_ID");
        // A null category stops construction with IllegalArgumentException before any selector is
        // built or any observer is registered.
        if (category == null) {
            throw new IllegalArgumentException("category must not be null");
        }
        ArrayList<String> arrayList = new ArrayList<>();
        if (!arrayList.contains(category)) {
            arrayList.add(category);
        }
        Bundle bundle = new Bundle();
        // controlCategories is the key that MediaRouteSelector.fromBundle reads its category list
        // from; here the list holds the single category.
        bundle.putStringArrayList("controlCategories", arrayList);
        this.mediaRouteSelector = MediaRouteSelector.fromBundle(bundle);
        // From here on, onCreate, onStart, onStop and onDestroy below follow the fragment's
        // lifecycle.
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Context context = fragment.requireContext();
        boolean vendorBuild = SystemUtils.isArcDevice();
        boolean ok = true;
        // When SystemUtils.isArcDevice is true, Cast also requires the build number parsed from
        // Build.ID to be at least 12936.
        if (vendorBuild) {
            // The build number sits between the first '-' and the following '.' of Build.ID.
            String buildId = Build.ID;
            long buildNumber = -1;
            int dash = buildId.indexOf(45);
            // A missing '-' or '.', or a non-numeric piece between them, leaves the number at -1,
            // which fails the check. For example, an ID of X-13001.2 yields 13001 and passes.
            if (dash != -1) {
                int dot = buildId.indexOf(46, dash);
                if (dot != -1) {
                    try {
                        buildNumber = Long.parseLong(buildId.substring(dash + 1, dot));
                    } catch (NumberFormatException unused) {
                        buildNumber = -1;
                    }
                }
            }
            if (buildNumber < 12936) {
                ok = false;
            }
        }
        if (ok) {
            // Play services must report ConnectionResult.SUCCESS (0) for minimum version 12600000.
            // Setting the receiver application id can still throw, and that also counts as
            // unavailable.
            ok = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12600000) == 0;
            if (ok) {
                try {
                    CastContext.getSharedInstance(context).setReceiverApplicationId("CAST_RECEIVER_APP_ID");
                } catch (RuntimeException unused2) {
                    ok = false;
                }
            }
        }
        castAvailable = ok;
        // With Cast unavailable, mediaRouter stays null and every later lifecycle hook skips
        // routing.
        if (castAvailable) {
            mediaRouter = MediaRouter.getInstance(context);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        MediaRouter router = mediaRouter;
        if (router != null) {
            // Flag 4 is MediaRouter's request-discovery flag, so routes are scanned for while the
            // fragment is started.
            router.addCallback(mediaRouteSelector, routeCallback, 4);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        MediaRouter router = mediaRouter;
        if (router != null) {
            // Adding the same callback again replaces its flags. A flag of 0 keeps the callback
            // registered but stops requesting discovery.
            router.addCallback(mediaRouteSelector, routeCallback, 0);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        MediaRouter router = mediaRouter;
        if (router != null) {
            // Nulling the router after removing the callback keeps any later onStart or onStop
            // from registering it again.
            router.removeCallback(routeCallback);
            mediaRouter = null;
        }
    }
}
