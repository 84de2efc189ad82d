/*
 * Gates settings pages behind an authentication prompt that subclasses supply through showAuth.
 * Pages add fragmentCallback to their lifecycle, which counts attached pages and pages not yet
 * resumed. Once every created page has resumed and the state is 3, it moves to 2 and shows the
 * prompt. authListener then sets 1 on success, or returns to 3 on failure and raises retryPending
 * if a page is attached. The next resume with retryPending set moves to 4 and calls
 * onAuthCompleted. When the last page is destroyed, states 1 and 4 fall back to 3. busy mirrors
 * whether the state is 1.
 */
package com.opera.android.settings;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.browser.operb.R;
import com.opera.android.ui.UiBridge;

import unnamed.BiometricChecker;
import unnamed.LiveDataState;
import unnamed.PrivacyPresenter;
import unnamed.ViewFinder;

public abstract class AuthSettingsController {

    /**
     * attachedCount counts pages created and not yet destroyed; visibleCount counts creations not
     * yet followed by a resume.
     */
    public int attachedCount = 0;
    public int visibleCount = 0;

    public boolean retryPending = false;
    /**
     * Starts at 3, the only state from which onResume shows the prompt.
     */
    public int state = 3;

    public final LiveDataState<Boolean> busy = new LiveDataState<>(Boolean.FALSE);
    public final PrivacyPresenter busyState = ViewFinder.wrap(busy);

    public abstract void showAuth(
            Context context, @NonNull BiometricChecker.Listener listener, @Nullable Runnable callback);

    public final void setState(int state) {
        this.state = state;
        // busy is true only in state 1, so observers of busyState see every change made through
        // setState.
        busy.setValue(state == 1);
    }

    public final DefaultLifecycleObserver fragmentCallback = new UiBridge() {
        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            // Clamped so an unmatched destroy cannot make the count negative.
            if (attachedCount > 0) {
                --attachedCount;
            }
            if (!(attachedCount > 0)) {
                // With no page left, a success (1) or completion (4) is forgotten so the next page
                // asks again. State 2 is left as it is.
                if (state == 1 || state == 4) {
                    setState(3);
                }
                visibleCount = 0;
            }
        }

        @Override
        public final void onCreate(LifecycleOwner owner) {
            ++attachedCount;
            ++visibleCount;
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            // Two pages created and one resume leave visibleCount at 1 and the method waits; the
            // second resume brings it to 0 and the method proceeds.
            if (visibleCount > 0) {
                --visibleCount;
            }
            boolean waitingAuth = visibleCount > 0;
            // State 4 means completion was already handled for the attached pages.
            if (waitingAuth || state == 4) {
                return;
            }
            if (retryPending) {
                // Cleared even when the owner is not an AuthAwareFragment, in which case nothing
                // else happens.
                retryPending = false;
                if (owner instanceof AuthAwareFragment) {
                    setState(4);
                    ((AuthAwareFragment) owner).onAuthCompleted();
                }
            } else if (state == 3 && owner instanceof Fragment) {
                Context context = ((Fragment)owner).requireContext();
                setState(2);
                showAuth(context, authListener, null);
            }
        }
    };

    public final BiometricChecker.Listener authListener = new BiometricChecker.Listener() {
        @Override
        public final void onAuthenticated() {
            setState(1);
        }

        @Override
        public final void onAuthFailed() {
            setState(3);
            // The flag is raised only while a page is attached, so the next resume acts on it.
            retryPending = attachedCount > 0;
        }
    };

    public static final class CallbackAuthDialog extends BiometricChecker {
        @Nullable public final Runnable onSuccess;

        public CallbackAuthDialog(
                Context context, int newLayout, Listener listener, @Nullable Runnable onSuccess) {
            super(context, R.string.app_name_title, newLayout, listener);
            this.onSuccess = onSuccess;
        }

        @Override
        public final void onFinished() {
            // onSuccess is optional; without it finishing does nothing here.
            if (onSuccess != null) {
                onSuccess.run();
            }
        }
    }

    public interface AuthAwareFragment {
        void onAuthCompleted();

        /** The back stack name the page is shown under; onAuthCompleted returns to it. */
        @NonNull
        String getAuthTag();

        /** Navigation in the fragment manager that shows this page (the page is a Fragment). */
        default PageNavigator getFragmentController() {
            // Casts this to Fragment, so implementers that are not Fragments must override this
            // method.
            return new PageNavigator(((Fragment) this).getParentFragmentManager());
        }
    }

    public static final class PageNavigator {
        public final FragmentManager manager;

        public PageNavigator(FragmentManager manager) {
            this.manager = manager;
        }

        /** Returns to the back stack entry named tag, closing what was shown over it. */
        public final void navigateTo(String tag) {
            // Flags 0 pop the entries above the named one but keep that entry itself.
            manager.popBackStack(tag, 0);
        }
    }
}
