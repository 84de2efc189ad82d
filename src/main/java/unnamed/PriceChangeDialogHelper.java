/*
 * Describes a premium-styled alert that tells the user about a subscription price change.
 * PriceChangeDialog supplies the title, icon, theme and buttons. It builds the message from
 * optional price details followed by the bolded change date. Its positive button opens the
 * subscription management page, and the outcome is reported through a DispatchCallback8. The outer
 * class only holds the collaborators it was built with.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.IntentRouter;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;

import java.text.DateFormat;
import java.util.Date;

public final class PriceChangeDialogHelper implements PriceChangePrompt {
    public final ContextHolder3 presenter;
    public final DialogQueue dialogHost;
    public final PromoController priceInfo;
    public final BrowserEventSink analytics;

    public PriceChangeDialogHelper(ContextHolder3 presenter,
                                   DialogQueue dialogHost,
                                   PromoController priceInfo,
                                   BrowserEventSink analytics) {
        this.presenter = presenter;
        this.dialogHost = dialogHost;
        this.priceInfo = priceInfo;
        this.analytics = analytics;
    }

    public static final class PriceChangeDialog extends AlertIconModel {

        public final AccountSyncState.PriceChange priceChange;
        public final ContextHolder3 purchaseHandler;
        public final BrowserEventSink analytics;
        public final PromoController.MessageProvider priceDetails;
        /**
         * Set while the message is built, when the price details text is present, and sent along
         * with the cancellation event.
         */
        public boolean hasSubtitle;

        public PriceChangeDialog(AccountSyncState.PriceChange priceChange,
                                 ContextHolder3 purchaseHandler,
                                 BrowserEventSink dispatcher,
                                 PromoController.MessageProvider priceDetails) {
            super(1);
            this.priceChange = priceChange;
            this.purchaseHandler = purchaseHandler;
            this.analytics = dispatcher;
            this.priceDetails = priceDetails;
        }

        @Override
        public final Integer getHeaderBackground(Context context) {
            // Resolves the theme's premium gradient attribute to a resource id, with 0 as the
            // default.
            return ThemeAttributes2.resolveResourceId(context, R.attr.favoriteShapePremiumGradient, 0);
        }

        @Override
        public final int getTheme() {
            return R.style.Opera_ThemeOverlay_Dialog_Alert_Premium_StackedButtons;
        }

        @Override
        public final String getTitle(Context context) {
            return context.getString(R.string.vpn_pro_price_change_dialog_title);
        }

        /**
         * Builds the text afresh on each call. It adds the price details text and a blank line
         * when that text is non-empty, then the date message passed through TextLinkUtils.boldify.
         * hasSubtitle is only ever set to true here, never back to false.
         */
        @Override
        public final CharSequence getMessage(Context context) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String priceChangeMessage = this.priceDetails.getText(context, 2);

            if (!TextUtils.isEmpty(priceChangeMessage)) {
                this.hasSubtitle = true;
                stringBuilder.append(priceChangeMessage)
                        .append("\n\n");
            }

            final long eventTime = this.priceChange.changeTime;
            // Date reads changeTime as epoch milliseconds, and the default locale's date style
            // formats it.
            final String dateString = DateFormat.getDateInstance().format(new Date(eventTime));
            final String value = context.getString(R.string.vpn_pro_price_change_dialog_message, dateString);
            final CharSequence text = TextLinkUtils.boldify(value);
            stringBuilder.append(text);
            return stringBuilder;
        }

        @Override
        public final Integer getIcon() {
            return R.drawable.ic_material_vpn_on;
        }

        @Override
        public final ColorStateList getIconTint(Context context) {
            return null;
        }

        @Override
        public final Integer getNegativeButtonRes() {
            return 4;
        }

        @Override
        public final String getPositiveButtonText(Context context) {
            return context.getString(R.string.review_change_button);
        }

        @Override
        public final ColorStateList getButtonColorList(Context context) {
            // Button colors come from the theme's dialogColor attribute, with missing_attribute as
            // the fallback.
            return ThemeAttributes2.resolveColorStateList(context, R.attr.dialogColor, R.color.missing_attribute);
        }

        @Override
        public final void onDismissDialog(androidx.appcompat.app.AlertDialog dialog, UiRequest.DismissReason dismissReason) {
            // Checks the inherited mDismissReason; only a cancellation is reported, together with
            // whether the message carried the details text.
            if (this.mDismissReason == UiRequest.DismissReason.CANCELLED) {
                WebStateInfo state = WebStateInfo.PRICE_CHANGE_CANCELLED;
                this.analytics.onWebState(state, this.hasSubtitle);
            }
        }

        /**
         * Opens the subscriptions page for the details' manage link and reports Opened. It reports
         * Failed when there are no details, no link, or no activity that can handle the intent.
         * Each path delivers exactly one outcome.
         */
        @Override
        public final void onPositiveButtonClicked(androidx.appcompat.app.AlertDialog dialog) {
            // One callback, bound to this dialog, receives whichever outcome the paths below
            // produce.
            DispatchCallback8 callback = new DispatchCallback8(this, 14);
            ContextHolder3 contextHolder = this.purchaseHandler;
            SubscriptionDetails details = priceChange.details;
            if (details != null) {
                SubscriptionDetails.Link link = details.manageLink;
                if (link != null) {
                    try {
                        String url = link.url;
                        Context context = contextHolder.context;
                        Intent intent = IntentRouter.buildSubscriptionsIntent(url, context.getPackageName());
                        // The flag lets startActivity run from the holder's context even when that
                        // context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Returning here keeps the Opened outcome from also being delivered.
                        callback.deliver(new ReviewOutcome.Result(new ReviewOutcome.Failed()));
                        return;
                    }
                    callback.deliver(new ReviewOutcome.Result(new ReviewOutcome.Opened()));
                    return;
                }
            }
            callback.deliver(new ReviewOutcome.Result(new ReviewOutcome.Failed()));
        }

        /** Told how the review ended (SUCCESS when the manage page opened), with requestTag. */
        public ResultListener resultListener;
        /** The tag the dialog was requested with, handed back with its result. */
        public String requestTag;

        public interface ResultListener {
            void onDialogResult(ResultCode code, String requestTag);
        }
    }
}
