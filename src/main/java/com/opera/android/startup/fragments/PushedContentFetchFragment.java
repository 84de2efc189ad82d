package com.opera.android.startup.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import unnamed.DispatchRunnable5;

/**
 * Start-up step that fetches the pushed content before the activity goes on: it waits for the
 * native library, then forces an update of the pushed content and tells its activity (a
 * {@link Listener}) whether the update succeeded, once. A failed boot is passed on instead.
 */
public class PushedContentFetchFragment extends Fragment {
    /** The activity the fragment is added to. */
    public interface Listener {
        void onPushedContentFetched();

        void onPushedContentSkipped();

        void onBootError(LibraryBootstrap.BootError error);
    }

    private LibraryBootstrap.BootListener bootListener;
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
    }

    private void requestUpdate() {
        if (done || !isAdded()) return;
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
