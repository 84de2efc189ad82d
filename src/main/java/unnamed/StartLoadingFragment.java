/*
 * Shows the start-up intro animation while a library bootstrap loads, then moves on by calling
 * pause on the host activity's PlaybackController. Progress callbacks from the logo view drive the
 * flow. At 0 they start the loading segment, the fade-ins and the library load, and post a task
 * that later runs the progress to its end. At 100 they pick the closing segment, and onFinished
 * then asks the StateHandler to advance. The layout depends on device type and orientation, and a
 * configuration change re-inflates it while carrying the logo animation's state across. A boot
 * failure, seen live or restored from saved state, ends the intro early and shows the welcome
 * dialog.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.browser.operb.R;
import com.opera.android.LibraryBootstrap;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.startup.ContentWrapperLayout;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;

import java.util.Arrays;
import java.util.List;

public class StartLoadingFragment extends Fragment
        implements OperaIntroView.ProgressListener {

    /**
     * The failure flag is set first, so it reaches saved state even if the intro has already
     * ended. The introFinished check lets the finish-and-dialog sequence run at most once, shared
     * with the same check in inflateLayout.
     */
    public final LibraryBootstrap.BootListener launchListener = new LibraryBootstrap.BootListener() {

        @Override
        public final void onBootReady() {
            // No done action
        }

        @Override
        public final void onBootFailed(LibraryBootstrap.BootError error) {
            decompressFailed = true;
            if (!introFinished) {
                introFinished = true;
                finishIntro();
                startupState.stop(false);
                WelcomeDialog.showWelcomeDialog(getActivity(), error);
            }
        }
    };

    /**
     * Wrapped in a CancelableTask by onProgress(0). It runs from the posted stage callback or
     * early from finishIntro, and animates the logo's progress to full over 1000 ms.
     */
    public final Runnable finishTask = new Runnable() {
        @Override
        public final void run() {
            logoView.animateProgressTo(1.0f, 1000);
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StartupState startupState = StartupState.INSTANCE;

    public OperaIntroView logoView;
    public TextView welcomeText;
    public View subtitleContainer;
    public View contentWrapper;

    public LayoutDirectionFrameLayout rootLayout;

    public StateHandler stateHandler;

    /**
     * Set when advancing is asked for while the fragment is not resumed. Either handler's onResume
     * then posts a DispatchRunnable8 instead of navigating directly.
     */
    public boolean pendingNavigation;
    /**
     * Kept across recreation, so a restored fragment goes straight to the failure branch in
     * inflateLayout.
     */
    public boolean decompressFailed;
    /**
     * Set by each path that finishes the intro. It is checked before the startup state is
     * restarted and before the failure sequence runs.
     */
    public boolean introFinished;

    /**
     * Non-null only between onProgress(0) posting the task and finishIntro consuming it.
     */
    public CancelableTask timeoutTask;
    public ProgressAnimator progressAnimator;
    /**
     * The layout that is currently inflated. It starts at 0, so the first inflateLayout call with
     * a root always inflates.
     */
    public int layoutResId;

    /**
     * Logo view state captured in onConfigurationChanged. inflateLayout consumes and clears it, or
     * it is dropped when the layout stays the same.
     */
    public Parcelable savedHierarchy;

    /**
     * Highest progress seen, kept in saved state. Once it has reached 100, a later progress of 0
     * no longer restarts loading.
     */
    public int largestProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            decompressFailed = savedInstanceState.getBoolean("decompressFailed");
            largestProgress = savedInstanceState.getInt("largestProgress");
        }

        // The handler is chosen once per fragment by whether the activity reports playback; the
        // timed handler is used while playing.
        stateHandler = ((PlaybackController) getActivity()).isPlaying() ? new TimedStateHandler() : new ImmediateStateHandler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A finished intro must not restart the startup state when the view is recreated.
        if (!introFinished) {
            startupState.start();
        }
        rootLayout = new LayoutDirectionFrameLayout(getContext());
        // Passing true on recreation keeps inflateLayout from starting the intro segment from its
        // beginning.
        inflateLayout(getResources().getConfiguration(), inflater, savedInstanceState != null);
        return rootLayout;
    }

    /**
     * Picks a layout for the configuration. Only if it differs from the current one and a root
     * exists does it rebuild the views, branding and animation state; it returns whether it did.
     * For example, a tablet rotating to landscape keeps the default layout, so nothing is rebuilt
     * and false is returned.
     */
    public final boolean inflateLayout(Configuration config, LayoutInflater inflater, boolean noLottieStart) {
        int orientation = config.orientation;
        int layoutResId;
        if (DeviceInfo.isChromebook()) {
            layoutResId = R.layout.chromebook_start_loading_fragment;
        } else if (!DisplayUtil.isTablet() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutResId = R.layout.start_loading_fragment_landscape;
        } else {
            layoutResId = R.layout.start_loading_fragment;
        }
        if (layoutResId == this.layoutResId || rootLayout == null) {
            return false; // No change
        }

        rootLayout.removeAllViews();

        // With attachToRoot true the returned view is rootLayout itself, so the lookups below
        // search the whole new hierarchy.
        View contentView = inflater.inflate(layoutResId, rootLayout, true);
        logoView = contentView.findViewById(R.id.intro_logo);
        welcomeText = contentView.findViewById(R.id.welcome_text);
        subtitleContainer = contentView.findViewById(R.id.subtitle_container);
        contentWrapper = contentView.findViewById(R.id.content_wrapper);

        TextView welcomeText = contentView.findViewById(R.id.welcome_text);
        welcomeText.setText(getString(R.string.generic_welcome, getString(R.string.app_name_title)));

        // Leaving through one of the layout's links asks the handler to wait on the next resume.
        ((ContentWrapperLayout) ViewUtils.requireView(contentView, R.id.content_wrapper)).pendingCallback = stateHandler::prepare;

        // The old animator's progress is reset before a new one is built for the new logo view
        // further down.
        if (progressAnimator != null) {
            progressAnimator.setProgress(0.0f);
        }

        // Internet launcher builds replace the intro texts and logo with their own branding
        Context context = requireContext();
        int sdkInt = Build.VERSION.SDK_INT;
        int launcherIcon = 0;
        // The launcher lookup runs only on API 26 and up. On older versions launcherIcon stays 0
        // and the default texts and logo are kept.
        if (sdkInt >= 26) {
            ComponentName launcher = LauncherHelper.getLauncherComponent(context);
            if (launcher != null) {
                if ("com.opera.InternetLauncherA".equals(launcher.getClassName())) {
                    launcherIcon = R.mipmap.ic_internet_launcher_a_fg;
                } else if ("com.opera.InternetLauncherB".equals(launcher.getClassName())) {
                    launcherIcon = R.mipmap.ic_internet_launcher_b_fg;
                }
            }
        }

        if (launcherIcon != 0) {
            Context titleContext = requireContext();
            int launcherTitle = 0;
            // The title is found with the same checks as the icon, so the branding below is
            // applied only when both match.
            if (sdkInt >= 26) {
                ComponentName launcher = LauncherHelper.getLauncherComponent(titleContext);
                if (launcher != null) {
                    if ("com.opera.InternetLauncherA".equals(launcher.getClassName())) {
                        launcherTitle = R.string.internet_launcher_a;
                    } else if ("com.opera.InternetLauncherB".equals(launcher.getClassName())) {
                        launcherTitle = R.string.internet_launcher_b;
                    }
                }
            }

            if (launcherTitle != 0) {
                welcomeText.setText(launcherTitle);
                TextView subtitleText = (TextView) ViewUtils.requireView(subtitleContainer, R.id.subtitle_text);
                subtitleText.setText(R.string.installing);
                logoView.setAnimation(R.raw.oem_welcome_intro_logo);
                Resources resources = logoView.getResources();
                // The icon is loaded at density 640 and drawn into a 512 by 512 ARGB bitmap; a
                // missing drawable gives a null bitmap.
                Drawable drawable = ResourcesCompat.getDrawableForDensity(resources, launcherIcon, 640, null);
                Bitmap bitmap = drawable == null ? null : DrawableKt.toBitmap(drawable, 512, 512, Bitmap.Config.ARGB_8888);
                // Serve the launcher icon as the animation's image asset: every image asset request
                // returns this one bitmap (an asset manager that already exists gets the same
                // delegate).
                logoView.setImageAssetDelegate(asset -> bitmap);
            }
        }

        // Built after the branding step so that it drives the logo view just inflated.
        progressAnimator = new ProgressAnimator(logoView, mainHandler);

        // A failure restored from saved state ends the intro here. The dialog gets a null error
        // because only the flag was saved.
        if (decompressFailed) {
            if (!introFinished) {
                introFinished = true;
                finishIntro();
                startupState.stop(false);
                WelcomeDialog.showWelcomeDialog(getActivity(), null);
            }
        } else {
            // The listener is registered with the 101 values 0 through 100, filled in by index
            // because the list starts as nulls; onProgress acts only on 0 and 100.
            List<Integer> percentages = Arrays.asList(new Integer[101]);
            for (int i = 0; i <= 100; ++i) {
                percentages.set(i, i);
            }

            logoView.setProgressListener(this, percentages);

            // Saved state from a configuration change is applied once and then cleared, so the
            // animation continues where it was instead of restarting.
            if (savedHierarchy != null) {
                logoView.pauseAnimation();
                SparseArray<Parcelable> viewStates = new SparseArray<>();
                viewStates.put(logoView.getId(), savedHierarchy);
                savedHierarchy = null;
                logoView.restoreHierarchyState(viewStates);
                logoView.playAnimation();
            } else if (!noLottieStart) {
                // With no saved state and no recreation, the intro enters state 1 and plays its
                // first segment, up to frame 156.
                logoView.setIntroState(1);
                logoView.playSegment(0, 0, 156, null);
            }
        }
        // Recorded only after a full rebuild, so a later call with the same configuration changes
        // nothing.
        this.layoutResId = layoutResId;
        return true;
    }

    /**
     * Ends the intro normally. Unlike the failure paths, it does not check introFinished, and it
     * reports success to the startup state before asking the handler to advance.
     */
    @Override
    public final void onFinished() {
        introFinished = true;
        finishIntro();
        startupState.stop(true);
        stateHandler.advance();
    }

    @Override
    public final void onDestroyView() {
        // The animation is stopped and the intro finished before the root is dropped; finishIntro
        // needs logoView, which is still set here.
        logoView.pauseAnimation();
        logoView.cancelAnimation();
        finishIntro();
        // With no root, inflateLayout returns false until onCreateView builds a new one.
        rootLayout = null;
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Pausing always stops the startup state; onResume restarts it only while the intro is
        // unfinished.
        startupState.stop(false);
        stateHandler.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!introFinished) {
            startupState.start();
        }
        stateHandler.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the two values that onCreate reads back.
        outState.putBoolean("decompressFailed", decompressFailed);
        outState.putInt("largestProgress", largestProgress);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (logoView != null) {
            // Pausing first freezes the frame that gets saved, and the state must be captured
            // before re-inflation replaces the view.
            logoView.pauseAnimation();
            SparseArray<Parcelable> viewStates = new SparseArray<>();
            logoView.saveHierarchyState(viewStates);
            savedHierarchy = viewStates.get(logoView.getId());
        }
        // The fragment's cached inflater, made on first use.
        LayoutInflater inflater = getLayoutInflater();
        // A non-null savedHierarchy tells inflateLayout not to start the intro segment, because
        // the saved state will be restored instead.
        if (!inflateLayout(newConfig, inflater, savedHierarchy != null) && logoView != null && savedHierarchy != null) {
            // The layout was kept, so drop the saved state and resume the animation
            savedHierarchy = null;
            logoView.playAnimation();
        }
        super.onConfigurationChanged(newConfig);
    }

    public final void finishIntro() {
        // The timeout task is marked done, unposted, cleared and run at once, so the final
        // progress animation starts now. Only the first call after it was posted runs it.
        CancelableTask timeoutTask = this.timeoutTask;
        if (timeoutTask != null) {
            timeoutTask.done = true;
            this.timeoutTask = null;
            Runnable task = timeoutTask.task;
            FeatureFlags.cancel(task);
            task.run();
        }
        // Requires logoView to be set. Detaches this fragment as the progress listener and resets
        // the animator's progress.
        logoView.setProgressListener(null, null);
        if (progressAnimator != null) {
            progressAnimator.setProgress(0.0f);
        }
    }

    @Override
    public final void onProgress(int progress) {
        // The maximum is updated before the switch, so case 0 sees a 100 reached earlier. For
        // example, after progress has run from 0 to 100, a new 0 finds largestProgress at 100 and
        // does not start loading again.
        largestProgress = Math.max(largestProgress, progress);
        switch (progress) {
            case 0:
                // Without an attached activity nothing starts, although the progress is still
                // recorded above.
                Context context = getActivity();
                if (context == null) {
                    return;
                }

                if (largestProgress < 100) {
                    // Plays frames 157 to 236 and holds the animator at 0.8 until the finish task
                    // runs it to 1.0.
                    logoView.playSegment(-1, 157, 236, null);

                    if (progressAnimator != null) {
                        progressAnimator.setProgress(0.8f);
                    }

                    LibraryBootstrap.ensureLoaded(context, launchListener);

                    // No finish task is posted once a failure is known, because the failure path
                    // has already finished the intro.
                    if (!decompressFailed) {
                        CancelableTask finishTask = new CancelableTask(this.finishTask);
                        context = context.getApplicationContext();
                        timeoutTask = finishTask;
                        // The progress runs to its end once the engine has started (stage 9).
                        FeatureFlags.post(9, finishTask.task);
                    }

                    // The texts fade in over 1500 ms, with the subtitle 100 ms behind; the content
                    // wrapper follows after 400 ms and fades over 500 ms.
                    fadeIn(welcomeText, Interpolators.PATH_INTERPOLATOR, 1500, 0);
                    fadeIn(subtitleContainer, Interpolators.PATH_INTERPOLATOR, 1500, 100);
                    fadeIn(contentWrapper, Interpolators.CONTENT_INTERPOLATOR, 500, 400);
                }
                break;

            case 100:
                // If progress completes before frame 236, only the state changes, to 2. At or past
                // frame 236, state 3 is set and frames 237 to 257 are played.
                if (logoView.getFrame() < 236) {
                    logoView.setIntroState(2);
                } else {
                    logoView.setIntroState(3);
                    logoView.playSegment(0, 237, 257, null);
                }
                break;
        }
    }

    /**
     * Alpha is set to 0 and the view made visible first, so the fade always starts from
     * transparent. The listener is cleared so that one left by an earlier animation on this view
     * is not called. The property animator starts on its own, without an explicit start call.
     */
    public static void fadeIn(View view, Interpolator interpolator, int duration, int startDelay) {
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(null)
                .setStartDelay(startDelay);
    }

    public interface StateHandler {

        /**
         * Called when the intro has finished and the app may move on.
         */
        void advance();

        /**
         * Asks the handler to wait on the next resume before moving on.
         */
        void prepare();

        /**
         * Called when the fragment is paused.
         */
        void onPause();

        /**
         * Called when the fragment is resumed.
         */
        void onResume();
    }

    /**
     * Holds back navigation with a 5 second timer after {@link #prepare()} was requested.
     */
    public final class TimedStateHandler implements StateHandler {

        /**
         * Posted on resume after a prepare request.
         */
        public final TimerCallback timerTask = new TimerCallback(this, 1);

        /**
         * Set by onResume after a prepare request and cleared on pause; while it is set, advance
         * only records pendingNavigation.
         */
        public boolean prepare;
        /**
         * Set by prepare and consumed by the next onResume, which starts the timer.
         */
        public boolean advance;

        @Override
        public final void prepare() {
            advance = true;
        }

        @Override
        public final void advance() {
            // For example, prepare is called, then a pause and resume set the prepare flag and
            // post the timer; an advance within the next 5 seconds only becomes pendingNavigation.
            if (isResumed() && !prepare) {
                proceedToMain(StartLoadingFragment.this);
            } else {
                pendingNavigation = true;
            }
        }

        @Override
        public final void onPause() {
            // Pausing cancels the timer and lifts the hold, so a later resume without a new
            // request goes straight to the pending navigation check.
            prepare = false;
            MainThread.removeCallbacks(timerTask);
        }

        @Override
        public final void onResume() {
            // A pending prepare request takes precedence over pendingNavigation on this resume.
            if (advance) {
                advance = false;
                prepare = true;
                MainThread.postDelayed(timerTask, 5 * 1000 /* 5s timeout */);
            } else if (pendingNavigation) {
                mainHandler.post(new DispatchRunnable8(StartLoadingFragment.this, 8));
            }
        }
    }

    /**
     * Navigates as soon as the fragment is resumed.
     */
    public final class ImmediateStateHandler implements StateHandler {

        @Override
        public final void prepare() {
        }

        @Override
        public final void advance() {
            // This handler has no hold; navigation waits only while the fragment is not resumed.
            if (isResumed()) {
                proceedToMain(StartLoadingFragment.this);
            } else {
                pendingNavigation = true;
            }
        }

        @Override
        public final void onPause() {
            /* nothing to stop */
        }

        @Override
        public final void onResume() {
            if (pendingNavigation) {
                // Posted on the main handler rather than run inside onResume.
                mainHandler.post(new DispatchRunnable8(StartLoadingFragment.this, 8));
            }
        }
    }

    /**
     * When the fragment is resumed, calls pause on the host activity's controller; otherwise it
     * only marks navigation as pending for the next resume.
     */
    public static void proceedToMain(StartLoadingFragment fragment) {
        if (fragment.isResumed()) {
            ((PlaybackController) fragment.getActivity()).pause();
        } else {
            fragment.pendingNavigation = true;
        }
    }
}
