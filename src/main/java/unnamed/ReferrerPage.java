/*
 * Builds a static diagnostics page for install-source details inside a scroll view. It shows the
 * distribution status with its trial value, the preinstall referrer with campaign and medium, a
 * fixed branding value, and the install referrer. All content is filled once in the constructor,
 * so the page does not update while open. Most tab lifecycle methods do nothing, and stop only
 * resets the scroll position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab3;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.referrer.ReferrerHolder;
import com.opera.android.referrer.ReferrerResolver;
import com.opera.android.settings.StatusButton;

import java.util.Objects;

public final class ReferrerPage
        implements BrowserTab3
{
    public final ScrollView scrollView;
    public final OperaPageRootView view;
    public final String url;

    public ReferrerPage(BrowserActivity activity, TabManager tabManager, String url) 
	{
        this.url = url;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View viewRoot = layoutInflater.inflate(R.layout.referrerpage, null, false);

		final StatusButton statusButton = (StatusButton) viewRoot.findViewById(R.id.settings_dist_source);
        NotificationHelper distributionSource = OperaApplication.from(statusButton.getContext()).getNotificationHelper();
        // The row reads "<status>, <trial>", and the helper's info value must be a
        // NotificationHelper.Info for the cast to succeed.
        statusButton.setStatus(distributionSource.getStatus() + ", " + ((NotificationHelper.Info) distributionSource.info.get()).trial);

        // The preinstall row is filled only when a referrer exists; otherwise it keeps whatever
        // the layout shows.
        if (ReferrerHolder.getReferrer() != null) {
            StringBuilder status = new StringBuilder().append(ReferrerHolder.getReferrer()).append(", ");
            LazyValue preinstallInfo = ReferrerHolder.installInfo;
            ReferrerResolver.InstallInfo campaignInfo = (ReferrerResolver.InstallInfo) preinstallInfo.get();
            // Each read of the install info is null-checked separately. A missing value is
            // appended as the text "null", so with a referrer but no info the row reads "ref,
            // null, null".
            status.append(campaignInfo != null ? campaignInfo.campaign : null).append(", ");
            ReferrerResolver.InstallInfo mediumInfo = (ReferrerResolver.InstallInfo) preinstallInfo.get();
            status.append(mediumInfo != null ? mediumInfo.medium : null);
            ((StatusButton) viewRoot.findViewById(R.id.settings_preinstall)).setStatus(status.toString());
        }

        ((StatusButton) viewRoot.findViewById(R.id.settings_default_branding)).setStatus("opera");

        final StatusButton buttonReferrer = (StatusButton) viewRoot.findViewById(R.id.settings_install_referrer);
        // The install referrer row shows the value read for source 1, and taps on it go to a
        // ReferrerClickListener.
        buttonReferrer.setStatus(InstallReferrerHelper.getReferrerBySource(viewRoot.getContext(), 1));
        buttonReferrer.setOnClickListener(new ReferrerClickListener());

        this.scrollView = (ScrollView) viewRoot.findViewById(R.id.container);
        // The inflated layout's root must be an OperaPageRootView, or this cast throws.
        this.view = (OperaPageRootView) viewRoot;

		//noinspection ConstantConditions
		Objects.requireNonNull(tabManager);
        // The requireNonNull just above makes a null tab manager fail here at construction, not
        // later when the insets are first needed.
        view.extraInsets = new LazyProvider3(tabManager, 4);
    }

    @Override
    public void hide() {}

    @Override
    public void show() {}

    @Override
    public void destroy() {}

    @Override
    public OperaPageRootView getView() {
        return view;
    }

    @Override
    public String getTitle() {
        return "ReferrerPage";
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getId() {
        // The id is fixed, so every instance of this page reports the same id whatever URL it was
        // given.
        return "opera://referrer";
    }

    @Override
    public void goBack() {
    }

    @Override
    public void goForward() {
    }

    @Override
    public void reload() {
        scrollView.smoothScrollBy(0, 0);
    }

    @Override
    public void stop() {
        // Stopping the page jumps the scroll view back to the top.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public boolean isActive() {
    // The page always reports itself as inactive.
    return false;
    }

    @Override
    public boolean tryClose(boolean closing) {
        // Closing is never refused, whatever the argument.
        return true;
    }

    @Override
    public void hideUi() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
