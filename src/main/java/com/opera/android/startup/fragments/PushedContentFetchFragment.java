package com.opera.android.startup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.AppInitializer;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.utilities.MainThread;

import java.util.concurrent.TimeUnit;

import unnamed.DeferredTaskRunner;
import unnamed.DispatchRunnable5;
import unnamed.StatsManager;

/**
 * Start-up step that fetches the pushed content before the activity goes on: it waits for the
 * native library, then forces an update of the pushed content and tells its activity (a
 * {@link Listener}) whether the update succeeded, once; it gives up (as not fetched) after
 * {@link #GIVE_UP_SECONDS}. A failed boot is passed on instead. Meanwhile it shows the start's logo
 * loading and that the browser is being set up.
 */
public class PushedContentFetchFragment extends Fragment {
    /** The activity the fragment is added to. */
    public interface Listener {
        void onPushedContentFetched();

        void onPushedContentSkipped();

        void onBootError(LibraryBootstrap.BootError error);
    }

    /** How long the start waits for the content before it goes on without it. */
    public static final long GIVE_UP_SECONDS = 10;

    private LibraryBootstrap.BootListener bootListener;
    private final Runnable giveUp = new DeferredTaskRunner(this, 26);
    private boolean done;
    /** Whether the update succeeded; handed on by DispatchRunnable5 kind 28 on the main thread. */
    public boolean result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bootListener = new LibraryBootstrap.BootListener() {
            @Override
            public void onBootReady() {
                bootListener = null;
                requestUpdate();
            }

            @Override
            public void onBootFailed(LibraryBootstrap.BootError error) {
                bootListener = null;
                if (done || !isAdded()) return;
                done = true;
                ((Listener) requireActivity()).onBootError(error);
            }
        };
        LibraryBootstrap.ensureLoaded(requireContext(), bootListener);
        MainThread.postDelayed(giveUp, TimeUnit.SECONDS.toMillis(GIVE_UP_SECONDS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.delayed_launch_fragment, container, false);
        ((TextView) view.findViewById(R.id.intro_text)).setText(
                getString(R.string.start_ongoing_request_notification_text, getString(R.string.app_name_title)));
        // The logo's loading segment loops while the content is fetched.
        ((OperaIntroView) view.findViewById(R.id.intro_logo)).playSegment(-1, 157, 236, null);
        return view;
    }

    private void requestUpdate() {
        if (done || !isAdded()) return;
        // The one-time start-up (as the browser's start runs it) registers the content's handlers,
        // which the update waits for.
        AppInitializer.initialize(requireActivity(), StatsManager.getInstance(requireContext()));
        OperaApplication.fromContext(requireContext()).getPushedContentHandler()
                .requestUpdate(true, succeeded -> {
                    result = succeeded;
                    MainThread.post(new DispatchRunnable5(this, 28));
                });
    }

    public final void handleResult(boolean succeeded) {
        finishFetch(succeeded);
    }

    /** Tells the activity once whether the content was fetched (DeferredTaskRunner kind 26 gives up: false). */
    public final void finishFetch(boolean succeeded) {
        // The handler keeps its listeners until an update finishes, which may be after this
        // fragment is gone.
        if (done || !isAdded()) return;
        done = true;
        Listener listener = (Listener) requireActivity();
        if (succeeded) {
            listener.onPushedContentFetched();
        } else {
            listener.onPushedContentSkipped();
        }
    }

    @Override
    public void onDestroy() {
        done = true;
        MainThread.removeCallbacks(giveUp);
        if (bootListener != null) {
            // Removed under the bootstrap's lock, which guards its listener list.
            synchronized (LibraryBootstrap.lock) {
                LibraryBootstrap.pendingListeners.remove(bootListener);
            }
            bootListener = null;
        }
        super.onDestroy();
    }
}
