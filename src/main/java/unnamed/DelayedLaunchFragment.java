/*
 * A fragment shown while the app's current UI language is fetched as an installable split.
 * onCreate draws a random request code and asks the split-install manager for its session states,
 * passing the outcome to listener objects that hold the language, manager and locale. setLanguage
 * starts an install for one locale and routes the result to further callbacks. The view plays an
 * intro animation: introView and progressAnimator exist between onViewCreated and onDestroyView,
 * while any monitored install session is cancelled in onDestroy.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.Task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.splitinstall.MonitorSplitInstallSession;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DelayedLaunchFragment extends Fragment {
    public static final int INITIAL_STATE;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int installRequestCode;
    public MonitorSplitInstallSession splitInstallSession;
    public OperaIntroView introView;
    public ProgressAnimator progressAnimator;

    public final DelayedLaunchListener getListener() {
        // The host activity must implement DelayedLaunchListener. requireActivity throws when the
        // fragment is detached, and the cast fails for any other activity.
        return (DelayedLaunchListener) requireActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancellation of this fragment's own install request is reported. Other codes and
        // results are ignored here.
        if (requestCode == installRequestCode && resultCode == Activity.RESULT_CANCELED) {
            getListener().onLaunchCancelled();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Masking keeps the low 16 bits, the range fragment request codes may use. For example, -1
        // becomes 65535, and any value ends up within 0 to 65535.
        installRequestCode = IntentUtils.nextRandomInt() & 0xffff;
        OperaApplication application = OperaApplication.fromContext(getContext());
        SplitInstallManager dataSaver = application.getDataSaver();
        String currentLanguage = LocaleSource.getCurrentLanguage(getContext());
        Locale localeForCode = LocaleSource.toLocale(currentLanguage);

        // Success and failure go to separate listener objects, and both get the same manager and
        // locale.
        Task<List<SplitInstallSessionState>> languagesTask = dataSaver.getSessionStates();
        languagesTask.addOnSuccessListener(new SplitInstallHandler(this, currentLanguage, dataSaver, localeForCode)::onSuccess);
        languagesTask.addOnFailureListener(new LanguageCheckFailureListener(this, dataSaver, localeForCode));
    }

    /**
     * Each request carries exactly one language. The session id returned by startInstall goes to
     * CallbackBinder, and any failure goes to TaggedCallback2 built with tag 17.
     */
    public final void setLanguage(SplitInstallManager splitInstallManager, Locale locale) {
        SplitInstallRequest.Builder languageRequestBuilder = SplitInstallRequest.newBuilder();
        languageRequestBuilder.addLanguage(locale);
        Task<Integer> installTask = splitInstallManager.startInstall(languageRequestBuilder.build());
        installTask.addOnSuccessListener(new CallbackBinder(this, splitInstallManager)::onSuccess);
        installTask.addOnFailureListener(new TaggedCallback2(this, 17)::onError);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.delayed_launch_fragment, viewGroup, false);
        int missingId = R.id.intro_logo;
        // The logo is checked first and then the text. missingId follows the lookup that failed,
        // so the exception names it. For example, if the logo is present but the text is absent,
        // the message names intro_text.
        if ((OperaIntroView) ViewBindingUtils.findChildViewById(inflate, R.id.intro_logo) != null) {
            missingId = R.id.intro_text;
            TextView textView = (TextView) ViewBindingUtils.findChildViewById(inflate, R.id.intro_text);
            if (textView != null) {
                // This cast relies on the layout's root being a LinearLayout.
                LinearLayout root = (LinearLayout) inflate;
                textView.setText(R.string.split_install_language_downloading);
                textView.setVisibility(View.VISIBLE);
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MonitorSplitInstallSession monitorSplitInstallSession = this.splitInstallSession;
        // The session may never have been set. Clearing it after cancel stops a second cancel.
        if (monitorSplitInstallSession != null) {
            monitorSplitInstallSession.cancel();
            this.splitInstallSession = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // This relies on onViewCreated having set the animator. The animator is reset to zero
        // before both view references are dropped.
        progressAnimator.setProgress(0.0f);
        this.progressAnimator = null;
        this.introView = null;
        super.onDestroyView();
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.introView = view.findViewById(R.id.intro_logo);
        this.progressAnimator = new ProgressAnimator(this.introView, this.handler);

        // This builds the list 0, 1, ..., 100 (101 entries), which is handed to the intro view
        // together with the listener.
        Integer[] numArr = new Integer[101];
        List asList = Arrays.asList(numArr);
        for (int i = 0; i <= 100; i++) {
            asList.set(i, Integer.valueOf(i));
        }
        this.introView.setProgressListener(new OperaIntroView.ProgressListener() {
            @Override
            public final void onProgress(int progress) {
                // Only a reported progress of 0 reacts. It plays the 157 to 236 segment and moves
                // the animator to 0.8.
                if (progress == 0) {
                    OperaIntroView introView = DelayedLaunchFragment.this.introView;
                    introView.playSegment(-1, 157, 236, null);
                    progressAnimator.setProgress(0.8f);
                }
            }

            @Override
            public final void onFinished() {
            }
        }, asList);

        OperaIntroView operaIntroView = this.introView;
        // The opening segment runs from 0 to 156 and ends just before the 157 start used by the
        // listener.
        operaIntroView.setIntroState(1);
        operaIntroView.playSegment(0, 0, 156, null);
    }

    /**
     * The callbacks the host activity receives about the launch.
     */
    public interface DelayedLaunchListener {
        void onLaunchCancelled();

        void onLaunchReady();

        /** The native library failed to load while the launch waited. */
        void onBootError(com.opera.android.LibraryBootstrap.BootError error);
    }

    static {
        INITIAL_STATE = 0;
    }
}
