package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;

import java.util.Collections;

/**
 * What the main menu's rows open things through: the activity (its services), the flow's task
 * executor and event sink, and the premium page with whether it may be offered.
 */
public final class NavigationHost {
    public final BrowserActivity services;
    public final TaskExecutor flowDelegate;
    public final BrowserEventSink flowProvider;
    public final PremiumStatus premiumStatus;
    public final FragmentHost premiumHandler;

    public NavigationHost(BrowserActivity services, TaskExecutor flowDelegate, BrowserEventSink flowProvider,
            PremiumStatus premiumStatus, FragmentHost premiumHandler) {
        this.services = services;
        this.flowDelegate = flowDelegate;
        this.flowProvider = flowProvider;
        this.premiumStatus = premiumStatus;
        this.premiumHandler = premiumHandler;
    }

    /** Whether premium may be offered. */
    public interface PremiumStatus {
        boolean isEnabled();
    }

    /** Opens a fragment of the class, with the arguments, over the activity. */
    public final void show(Bundle arguments, Class<? extends Fragment> fragmentClass) {
        new FragmentRequest(new FragmentRequest.FragmentTarget(null, fragmentClass), arguments, 2, 4099, null, false,
                Collections.<FragmentRequest.Option>emptyList(), false).show(services);
    }

    /** Opens the fragment over the activity. */
    public final void showFragment(Fragment fragment) {
        FragmentRequest.forFragmentWithId(fragment, 4099).show(services);
    }
}
