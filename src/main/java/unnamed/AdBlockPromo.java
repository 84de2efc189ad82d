/*
 * Decides whether to ask the browser to show a one-time ad-block promo, and builds the sheet or
 * panel that shows it. showOnboardingIfEligible runs a chain of early-return checks, sets the
 * shared isShowing flag, then hands off to the listener's showAdBlockPromo. Either factory writes
 * the "ad.block.onboarding.shown" preference when it builds its view, and both factories build it
 * from buildPromoSheetData. Each factory clears isShowing in onFinished, which lets a later
 * navigation run the checks again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.Tab;
import com.opera.android.browser.UrlMangler;
import com.opera.android.ui.UiRequest;

/**
 * Shows Ad Block promo bottom sheet once per lifetime if the feature is available
 */
public final class AdBlockPromo {
    /**
     * Static and shared by the eligibility check and both factories; true from the moment a promo
     * is requested until a factory's onFinished runs.
     */
    public static boolean isShowing = false;

    public static void showOnboardingIfEligible(@NonNull BrowserActivity activity, @NonNull String newUrl,
                                                @NonNull MainBrowserListener browserListener) {
        // A promo already requested or on screen stops any further request, so repeated URL
        // changes cannot stack sheets.
        if (isShowing) {
            return;
        }

        // Both parts must hold: an internal article URL without an article_id parameter, or an
        // article_id on a non-internal URL, does not count and lets the checks continue.
        boolean isCryptoPage = UrlMangler.getParameter(newUrl, "article_id") != null
                && BrowserUtils.isInternalArticleUrl(newUrl);
        if (isCryptoPage) {
            return;
        }

        if (!activity.canShowOnboarding()) {
            return;
        }

        //don't show the dialog when it's already shown
        if (GeneralPrefs.getInstance(activity).prefs.getBoolean("ad.block.onboarding.shown", false)) {
            return;
        }

        // This is a second activity-level gate, separate from canShowOnboarding above; both must
        // pass.
        if (!activity.isOnboardingAllowed()) {
            return;
        }

        //don't show the dialog when pushed config is not given
        boolean acceptableAdListAvailable = ((OperaApplication) activity.getApplicationContext())
                .getPushedContentHandler().getVersion(RemoteConfigType.ACCEPTABLE_ADS) != 0;
        // A version of 0 from the pushed content handler is the value that counts as absent here.
        if (!acceptableAdListAvailable) {
            return;
        }

        //don't show the dialog when ad block is disabled


        if (!((OperaApplication) activity.getApplication()).getSettingsManager().getAdBlocking()) {

            return;
        }

        // The flag is set before the listener is called, so a navigation that arrives while the
        // promo is being shown returns at the first check.
        isShowing = true;
        browserListener.showAdBlockPromo();
    }

    /**
     * Builds the promo content from string resources; the message resource takes the app name
     * title as its format argument.
     */
    @NonNull
    public static PopupPresenter buildPromoSheetData(@NonNull Context context) {
        String adBlockFeatureName = context.getString(R.string.app_name_title);
        String title = context.getString(R.string.adblock_promo_title);
        String message = context.getString(R.string.adblock_promo_message, adBlockFeatureName);
        LearnMoreAction action = new LearnMoreAction(context, 2);
        String actionTitle = context.getString(R.string.learn_more_button);
        String positiveButton = context.getString(R.string.got_it_button);

        // Arguments are positional, so their order must match the PopupPresenter constructor; the
        // "Learn more" action and the "Got it" label fill the action and positive-button slots.
        @SuppressLint("PrivateResource") PopupPresenter data =
                new PopupPresenter(null,
                        R.drawable.ic_material_ad_blocking_on_48dp,
                        title,
                        0,
                        message,
                        null,
                        actionTitle,
                        action,
                        positiveButton,
                        null,
                        true,
                        R.attr.bottomSheetIconColor,
                        false,
                        null
                );
        return data;
    }

    /**
     * Sheet variant of the promo; it is used when the promo is shown as a bottom sheet through a
     * SheetHost.
     */
    public static final class AdBlockPromoSheetProvider extends SheetPresenter.SheetFactory {

        public AdBlockPromoSheetProvider(int i) {
        }

        @Override
        public final SheetPresenter createSheet(SheetHost host, @Nullable Tab tab) {
            // The host must be a SheetOwner, or this cast throws ClassCastException before the
            // preference is written.
            final SheetOwner owner = (SheetOwner) host;
            final Context context = owner.getContext();
            GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
            // The preference is written when the sheet is created, not when eligibility passes, so
            // the promo counts as shown once a sheet exists, whether or not the user interacts
            // with it.
            editor.editor.putBoolean("ad.block.onboarding.shown", true);
            editor.apply();
            return new PromptSheet(owner, buildPromoSheetData(context));
        }

        @Override
        public final void onFinished(UiRequest.Callback.DismissReason reason) {
            // Runs for every dismiss reason and reopens the gate at the first check of
            // showOnboardingIfEligible.
            isShowing = false;
        }
    }

    /**
     * Panel variant of the same promo; it writes the same preference key and builds from the same
     * data.
     */
    public static final class AdBlockPromoSheetFactory extends DismissablePanel.PanelFactory {
        public AdBlockPromoSheetFactory(int i) {
        }

        @Override
        public final int getPanelId() {
            return 2;
        }

        @NonNull
        @Override
        public final DismissablePanel createPanel(@NonNull Context context) {
            GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
            editor.editor.putBoolean("ad.block.onboarding.shown", true);
            editor.apply();
            // The preference is applied before the view is built, just as in the sheet variant.
            return new PopupViewFactory(buildPromoSheetData(context));
        }

        @Override
        public final void onFinished(UiRequest.Callback.DismissReason reason) {
            isShowing = false;
        }
    }

}
