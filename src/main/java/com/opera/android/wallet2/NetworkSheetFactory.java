/*
 * Builds the wallet's confirmation bottom sheets for web pages: paying, signing a message, adding
 * a token, adding a network and switching networks. Each request class extends SheetRequest, holds
 * the page's data plus a Boolean callback, and in createSheet returns the presenter that inflates
 * and binds its layout. confirm() passes true to that callback, and onFinished passes false if no
 * result was delivered before the sheet ended. The three chain requests share BaseChainSheet,
 * which builds the common frame (site icon and origin, current chain name, texts, buttons) and
 * asks each subclass for its inner content through inflateContent. The non-static inner classes
 * read the outer factory's known chain list, task executor and event sink.
 */
package com.opera.android.wallet2;

import J.N;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.CircleImageView;
import com.opera.android.custom_views.DialogTitle;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.ethereum.RoundTokenIcon;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.SiteIconLoader;
import com.opera.android.wallet.CurrencyFormatter;
import com.opera.android.wallet.ens.AbiCodec;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.webapps.WebappActivity;
import com.opera.api.Callback;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.util.Strings;

import unnamed.ViewUtils;
import unnamed.ObjectUtils;
import unnamed.DrawableUtils;
import unnamed.CallbackDispatcher3;
import unnamed.SessionEntry;
import unnamed.TokenMatchCounter;
import unnamed.ViewClickHandler;
import unnamed.PaymentSheetBinding;
import unnamed.NetworkCallback;
import unnamed.WalletFetchCallback;
import unnamed.HexCodec;
import unnamed.SheetPresenter;
import unnamed.Units;
import unnamed.PromptSheet;
import unnamed.ViewFinder;
import unnamed.BitmapResultCallback;
import unnamed.WalletActionClickListener;
import unnamed.WalletActionClickListener2;
import unnamed.SheetHost;
import unnamed.ButtonPair;
import unnamed.Dispatcher2;
import unnamed.ThemeChangeListener;
import unnamed.TaskExecutor;
import unnamed.ActionClickListener4;
import unnamed.ClickHandler6;
import unnamed.FunctionSignature;
import unnamed.PopupPresenter;
import unnamed.SheetCallback;
import unnamed.BlockyDrawable;
import unnamed.ModeType;
import unnamed.SheetOwner;
import unnamed.ChoiceClickListener;
import unnamed.PrivacyPresenter;
import unnamed.NetworkSetup;
import unnamed.TokenCallback;
import unnamed.BrowserEventSink;
import unnamed.ThemeApplier2;
import unnamed.ChainCallback;
import unnamed.NetworkSheetBinding;

/**
 * Factory class for the network sheets.
 */
public final class NetworkSheetFactory {

    /** The networks the wallet knows (the sheet names a requested chain after them). */
    public static final class KnownChains {
        /**
         * Searched in order by BaseChainSheet.createView. The first entry whose chainId equals the
         * request's chain supplies the displayed name, so the list must not be null, and later
         * entries with the same chain are never reached.
         */
        public final List<WalletRpc.ChainInfo> chains;

        /**
         * Stores the given list object itself, so later changes to that list are seen by chain
         * sheets built afterwards.
         */
        public KnownChains(List<WalletRpc.ChainInfo> chains) {
            this.chains = chains;
        }
    }

    /**
     * Read only by BaseChainSheet when it names the chain a request refers to.
     */
    public final KnownChains state;
    /**
     * Handed to SiteIconLoader.Request when a chain sheet loads the site icon.
     */
    public final TaskExecutor appSettings;
    /**
     * Told which sheet kind is being shown, through onAlertResult, by the payment and sign-message
     * requests before they return their sheets.
     */
    public final BrowserEventSink eventSink;

    /**
     * The Dispatcher2 argument is stored in a TaskExecutor field, so the assignment compiles only
     * because a Dispatcher2 is usable as a TaskExecutor.
     */
    public NetworkSheetFactory(
            Dispatcher2 appSettings,
            BrowserEventSink eventSink,
            KnownChains state) {
        this.appSettings = appSettings;
        this.eventSink = eventSink;
        this.state = state;
    }

    /**
     * Base for every request here. It holds the page title shown on the sheet and a one-shot
     * Boolean callback that receives at most one result.
     */
    public abstract static class SheetRequest extends SheetPresenter.SheetFactory {
        public final String title;
        /**
         * Not final because it is set to null after the first result; a null value marks the
         * result as already delivered.
         */
        public Callback<Boolean> callback;

        public SheetRequest(String title, Callback<Boolean> callback) {
            this.title = title;
            this.callback = callback;
        }

        /**
         * Called on user confirmation. The first call hands true to the callback and drops the
         * callback without finishing the sheet. A later call, with the callback gone, finishes the
         * request with USER_INTERACTION instead.
         */
        public final void confirm() {
            if (callback == null) {
                finish(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            callback.onResult2(true);
            // Clearing the callback here keeps onFinished from also sending false for a request
            // that was already confirmed.
            callback = null;
        }

        /**
         * Runs whenever the request ends, whatever the reason. If confirm() has not delivered a
         * result, the callback gets false, so a caller that supplied a callback hears back once.
         */
        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            super.onFinished(reason);
            if (callback != null) {
                callback.onResult2(false);
                callback = null;
            }
        }
    }

    /**
     * Holds four string resource ids that BaseChainSheet puts into its title, subtitle, warning
     * label and confirm button. Each chain sheet passes its own set.
     */
    public static final class SheetTexts {
        public final int title;
        public final int message;
        public final int warning;
        public final int confirmButton;

        public SheetTexts(int title, int message, int warning, int confirm) {
            this.title = title;
            this.message = message;
            this.warning = warning;
            this.confirmButton = confirm;
        }
    }

    /**
     * Factory class for sending a payments.
     */
    public final class PaymentRequest extends SheetRequest {

        public final WalletRpc.TransactionInfo transaction;
        public final WalletRpc.ChainId chain;
        public final SessionEntry viewModel;
        /**
         * Non-null only when transaction.data was recognised as one of the transfer calls named in
         * the switch below. ConfirmPaymentSheet tests it against null to choose between the plain
         * amount, the additional-data warning and the collectible row.
         */
        public final Erc721Signatures.SignatureHolder decodedCall;

        /**
         * Decodes transaction.data up front so the sheet can tell a known token transfer from
         * arbitrary call data. Any failure along the way leaves decodedCall null.
         */
        public PaymentRequest(String title, WalletRpc.ChainId chain, WalletRpc.TransactionInfo transaction, SessionHolder viewModel, CallbackDispatcher3 callback) {
            super(title, callback);
            this.chain = chain;
            this.transaction = transaction;
            this.viewModel = viewModel;

            // Stays null unless every step succeeds: hex decoding, at least four bytes of data, a
            // selector found in the signature table, ABI decoding of the arguments and a function
            // name listed in the switch.
            Erc721Signatures.SignatureHolder call = null;
            if (transaction.data != null) {
                final var signatures = Erc721Signatures.transferSignatures;
                byte[] data = null;
                boolean decoded = false;
                try {
                    // Remove 0x prefix if present
                    String hexData = transaction.data.startsWith("0x") ? transaction.data.substring(2) : transaction.data;
                    // Any throwable from decoding is swallowed and leaves decoded false, so
                    // malformed data is handled like data that is not a transfer.
                    data = HexCodec.decodeHex(hexData);
                    decoded = true;
                } catch (Throwable ignore) {
                }
                // The first four bytes are the ABI function selector; shorter data cannot name a
                // function, so it is never looked up.
                if (decoded && data.length >= 4) {
                    // The four selector bytes are encoded back to hex text and used as the key
                    // into the transfer signature table.
                    String selectorHex = Strings.fromByteArray(HexCodec.encodeHex(4, data));
                    // Try to decode as a known transfer call
                    FunctionSignature sig = signatures.get(selectorHex);
                    if (sig != null) {
                        // Arguments are decoded from offset 4, just past the selector, using the
                        // signature's parameter types. A null result means they did not decode,
                        // and the call stays unrecognised.
                        final RemoteType[] params = AbiCodec.decode2(sig.parameterTypes, data, 4);
                        if (params != null) {
                            boolean known = true;
                            // Each case reads the arguments by position, with casts to the types
                            // it expects. Any name outside the four listed cases sets known to
                            // false.
                            switch (sig.name) {
                                case "transferFrom":
                                case "safeTransferFrom":
                                    BigInteger from = ((RemoteType.Address) params[0]).value;
                                    BigInteger to = ((RemoteType.Address) params[1]).value;
                                    BigInteger tokenAmount = ((RemoteType.Uint256) params[2]).value;
                                    // With five parameters, index 3 is read as a Uint256 and index
                                    // 4 as bytes. With four, index 3 is read as bytes. With three,
                                    // nothing more is read.
                                    if (params.length == 5) {
                                        BigInteger tokenId = ((RemoteType.Uint256) params[3]).value;
                                        byte[] tokenData = ((RemoteType.Bytes) params[4]).value;
                                    } else if (params.length == 4) {
                                        byte[] tokenData = ((RemoteType.Bytes) params[3]).value;
                                    }
                                    break;
                                case "transfer":
                                    BigInteger toAddress = ((RemoteType.Address) params[0]).value;
                                    BigInteger amount = ((RemoteType.Uint256) params[1]).value;
                                    break;
                                case "safeBatchTransferFrom":
                                    BigInteger batchFrom = ((RemoteType.Address) params[0]).value;
                                    BigInteger batchTo = ((RemoteType.Address) params[1]).value;
                                    BigInteger[] tokenIds = ((RemoteType.Uint256Array) params[2]).value;
                                    BigInteger[] amounts = ((RemoteType.Uint256Array) params[3]).value;
                                    byte[] data2 = ((RemoteType.Bytes) params[4]).value;
                                    break;
                                default:
                                    known = false;
                            }
                            // The sheet only needs to know whether a holder exists, because it
                            // checks decodedCall against null.
                            if (known) {
                                call = new Erc721Signatures.SignatureHolder();
                            }
                        }
                    }
                }
            }
            this.decodedCall = call;
        }

        /**
         * Reports CONFIRM_PAYMENT to the event sink and builds the sheet. The host must be a
         * SheetOwner, or the cast throws ClassCastException.
         */
        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            SheetOwner owner = (SheetOwner) sheetHost;
            owner.getHostContext();
            eventSink.onAlertResult(ModeType.CONFIRM_PAYMENT);
            return new ConfirmPaymentSheet(owner, this);
        }
    }

    /**
     * Presenter for the payment confirmation. It binds the transaction to the payment layout and
     * follows the session's token data through liveData while the sheet is open.
     */
    public static final class ConfirmPaymentSheet extends SheetPresenter {

        public final PaymentRequest request;
        /**
         * Combines the session's pendingSubscriptions with a TokenMatchCounter built for the
         * recipient address. createView registers sheetCallback on it and onFinished removes it.
         */
        public final PrivacyPresenter liveData;
        /**
         * Non-null while a view callback is registered on liveData. The null check in createView
         * keeps a recreated view from adding a second callback.
         */
        public SheetCallback sheetCallback;

        /**
         * request.viewModel must really be a SessionHolder, or the cast throws ClassCastException.
         */
        public ConfirmPaymentSheet(SheetHost sheetHost, PaymentRequest request) {
            super(sheetHost);
            this.request = request;
            String recipient = request.transaction.to;
            SessionHolder session = (SessionHolder) request.viewModel;
            PrivacyPresenter tokens = new PrivacyPresenter<>();
            tokens.addSource(session.pendingSubscriptions, new TokenMatchCounter(tokens, recipient));
            // count lives on the session object, so it carries over between sheets. A second sheet
            // for the same session finds it non-zero and does not call fetchTokens again.
            int count = session.count;
            session.count = count + 1;
            // Only the first observer triggers the token fetch.
            if (count == 0) {
                WalletFetchCallback fetchCallback = new WalletFetchCallback(session);
                session.rpc.fetchTokens(session.account, fetchCallback, session.request);
            }
            liveData = tokens;
        }

        /**
         * Detaches the view callback when the sheet ends, so liveData stops reaching a discarded
         * layout. Clearing the field lets a later createView register again.
         */
        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            super.onFinished(reason);
            if (sheetCallback != null) {
                liveData.removeSource(sheetCallback);
                sheetCallback = null;
            }
        }

        /**
         * Inflates the payment layout, checks each required child in order, binds the children
         * into PaymentSheetBinding and fills them from the request. A missing child leaves the
         * labelled block early, and missingId still holds the id that failed, so the exception
         * names that view.
         */
        @Override
        public final View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.wallet_confirm_payment_bottom_sheet, null, false);
            int missingId;
            // Each lookup sets missingId first and breaks out on null. Views that are only checked
            // and not kept here, such as the collectible and gas-limit views, must still exist in
            // the layout.
            lookup:
            {
                missingId = R.id.amount;
                TextView amount = (TextView) ViewFinder.findChildViewById(view, R.id.amount);
                if (amount == null) break lookup;
                missingId = R.id.buttons;
                View buttonsView = ViewFinder.findChildViewById(view, R.id.buttons);
                if (buttonsView == null) break lookup;
                ButtonPair buttonPair = ButtonPair.bind(buttonsView);
                missingId = R.id.collectible_amount;
                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.collectible_amount) == null) break lookup;
                missingId = R.id.collectible_icon;
                if ((RoundTokenIcon) ViewFinder.findChildViewById(view, R.id.collectible_icon) == null) break lookup;
                missingId = R.id.collectible_name;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.collectible_name) == null) break lookup;
                missingId = R.id.converted_amount;
                TextView convertedAmount = (TextView) ViewFinder.findChildViewById(view, R.id.converted_amount);
                if (convertedAmount == null) break lookup;
                missingId = R.id.currency;
                TextView currency = (TextView) ViewFinder.findChildViewById(view, R.id.currency);
                if (currency == null) break lookup;
                missingId = R.id.edit_gas_price;
                if ((StylingImageView) ViewFinder.findChildViewById(view, R.id.edit_gas_price) == null) break lookup;
                missingId = R.id.ethereum_or_token_amount;
                LayoutDirectionLinearLayout ethereumOrTokenAmount = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.ethereum_or_token_amount);
                if (ethereumOrTokenAmount == null) break lookup;
                missingId = com.vellatec.R.id.icon;
                RoundTokenIcon icon = (RoundTokenIcon) ViewFinder.findChildViewById(view, com.vellatec.R.id.icon);
                if (icon == null) break lookup;
                missingId = R.id.payment_error;
                if ((StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_error) == null) break lookup;
                missingId = R.id.payment_fee;
                StylingTextView paymentFee = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_fee);
                if (paymentFee == null) break lookup;
                missingId = R.id.payment_fee_label;
                if ((StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_fee_label) == null) break lookup;
                missingId = R.id.payment_gas_limit_container_debug;
                if ((LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.payment_gas_limit_container_debug) == null) break lookup;
                missingId = R.id.payment_gas_limit_debug;
                if ((StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_gas_limit_debug) == null) break lookup;
                missingId = R.id.payment_gas_price_container_debug;
                LayoutDirectionLinearLayout gasPriceContainer = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.payment_gas_price_container_debug);
                if (gasPriceContainer == null) break lookup;
                missingId = R.id.payment_gas_price_debug;
                StylingTextView gasPrice = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_gas_price_debug);
                if (gasPrice == null) break lookup;
                missingId = R.id.payment_recipient_address;
                StylingTextView recipientAddress = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_recipient_address);
                if (recipientAddress == null) break lookup;
                missingId = R.id.payment_recipient_address_blocky;
                StylingImageView recipientBlocky = (StylingImageView) ViewFinder.findChildViewById(view, R.id.payment_recipient_address_blocky);
                if (recipientBlocky == null) break lookup;
                missingId = R.id.payment_recipient_url;
                StylingTextView recipientUrl = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_recipient_url);
                if (recipientUrl == null) break lookup;
                missingId = R.id.payment_subtitle;
                StylingTextView subtitle = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_subtitle);
                if (subtitle == null) break lookup;
                missingId = R.id.payment_subtitle_container;
                LayoutDirectionFrameLayout subtitleContainer = (LayoutDirectionFrameLayout) ViewFinder.findChildViewById(view, R.id.payment_subtitle_container);
                if (subtitleContainer == null) break lookup;
                missingId = R.id.payment_title;
                DialogTitle title = (DialogTitle) ViewFinder.findChildViewById(view, R.id.payment_title);
                if (title == null) break lookup;
                missingId = R.id.payment_total;
                StylingTextView total = (StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_total);
                if (total == null) break lookup;
                missingId = R.id.payment_total_label;
                if ((StylingTextView) ViewFinder.findChildViewById(view, R.id.payment_total_label) == null) break lookup;
                missingId = R.id.payment_total_section;
                LayoutDirectionLinearLayout totalSection = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.payment_total_section);
                if (totalSection == null) break lookup;
                missingId = R.id.previous_transactions;
                StylingTextView previousTransactions = (StylingTextView) ViewFinder.findChildViewById(view, R.id.previous_transactions);
                if (previousTransactions == null) break lookup;
                missingId = R.id.send_to_title;
                StylingTextView sendToTitle = (StylingTextView) ViewFinder.findChildViewById(view, R.id.send_to_title);
                if (sendToTitle == null) break lookup;
                missingId = R.id.wallet_button;
                StylingImageView walletButton = (StylingImageView) ViewFinder.findChildViewById(view, R.id.wallet_button);
                if (walletButton == null) break lookup;
                missingId = R.id.warning_additional_data;
                LayoutDirectionLinearLayout warningAdditionalData = (LayoutDirectionLinearLayout) ViewFinder.findChildViewById(view, R.id.warning_additional_data);
                if (warningAdditionalData == null) break lookup;

                // The views are passed by position, so their order must match
                // PaymentSheetBinding's constructor.
                PaymentSheetBinding layout = new PaymentSheetBinding((LinearLayout) view, amount, buttonPair,
                        convertedAmount, currency, ethereumOrTokenAmount, icon, paymentFee,
                        gasPriceContainer, gasPrice, recipientAddress, recipientBlocky, recipientUrl,
                        subtitle, subtitleContainer, title, total, totalSection,
                        previousTransactions, sendToTitle, walletButton, warningAdditionalData);
                title.setText(R.string.wallet_confirm_payment_sheet_title);

                // Only display the subtitle if a chain override will take place.
                var chainToUse = switch (request.chain.coinType) {
                    case 60 -> 1;
                    case 52752 -> 42220;
                    default -> 0;
                };
                // chainToUse maps a coin type to a network id: coin type 60 gives 1, 52752 gives
                // 42220 and any other gives 0. For example, coin type 60 with networkId 56
                // compares 1 with 56 and shows the chain name, while coin type 60 with networkId 1
                // keeps the subtitle hidden. An unlisted coin type shows it for any non-zero
                // network id.
                if (chainToUse != request.chain.networkId) {
                    subtitle.setText(ChainNames.chainName(request.chain));
                    subtitle.setVisibility(View.VISIBLE);
                    subtitleContainer.setVisibility(View.VISIBLE);
                }

                // A recognised transfer with zero value skips the amount block. value must be a
                // decimal string that BigDecimal accepts, but because of short-circuiting it is
                // parsed on this line only when decodedCall is set.
                boolean isValueTransfer = request.decodedCall == null || new BigDecimal(request.transaction.value).compareTo(BigDecimal.ZERO) > 0;

                if (isValueTransfer) {
                    WalletRpc.TransactionInfo info = request.transaction;

                    // Picasso loads the token icon from iconUrl asynchronously, with no completion
                    // callback.
                    NetworkSetup.instance.picasso.load(info.iconUrl).into(icon, null);
                    currency.setText(info.currency);
                    amount.setText(info.value);
                    ethereumOrTokenAmount.setVisibility(View.VISIBLE);

                    // The fiat line needs a currency code known to java.util.Currency; an unknown
                    // code makes getInstance throw IllegalArgumentException, which is caught here
                    // and leaves the line hidden.
                    if (info.fiatCurrency != null) {
                        try {
                            NumberFormat nf = NumberFormat.getCurrencyInstance();
                            nf.setCurrency(Currency.getInstance(info.fiatCurrency));
                            // The default locale's currency format both parses fiatValue and
                            // prints it, so fiatValue must already be in a form that format can
                            // parse. Otherwise a ParseException leaves the converted amount
                            // hidden.
                            if (info.fiatValue != null) {
                                try {
                                    convertedAmount.setText(getContext2().getString(R.string.approximate_value, nf.format(nf.parse(info.fiatValue))));
                                    convertedAmount.setVisibility(View.VISIBLE);
                                } catch (ParseException ignore) {
                                }
                            }
                        } catch (IllegalArgumentException ignore) {
                            // Invalid currency code
                        }
                    }

                    // Call data that was not recognised gets the additional-data warning, and a
                    // recognised transfer gets the collectible row instead. Both checks sit inside
                    // this branch, so the collectible row appears only for a recognised call whose
                    // value is above zero.
                    if (request.decodedCall == null && info.data != null) {
                        layout.warningAdditionalData.setVisibility(View.VISIBLE);
                    }
                    if (request.decodedCall != null) {
                        layout.collectibleAmount.setVisibility(View.VISIBLE);
                    }
                }

                // fee must parse as a BigDecimal, and it is formatted in its own fee currency.
                String fee = CurrencyFormatter.formatAmount(new BigDecimal(request.transaction.fee), request.transaction.feeCurrency);
                layout.paymentFee.setText(fee);
                // For example, a value of 0.5 and a fee of 0.01 in the same currency give a total
                // of 0.51, formatted in that currency. currency must not be null, or equals
                // throws. INVISIBLE keeps the section's space in the layout, unlike GONE.
                if (request.transaction.currency.equals(request.transaction.feeCurrency)) {
                    // Show the total only when the amount and the fee share a currency
                    String summary = CurrencyFormatter.formatAmount(new BigDecimal(request.transaction.value).add(new BigDecimal(request.transaction.fee)), request.transaction.currency);
                    layout.paymentTotal.setText(summary);
                } else {
                    layout.paymentTotalSection.setVisibility(View.INVISIBLE);
                }

                //set listener confim button
                ((MaterialButton) layout.buttons.confirmButton).setOnClickListener(new ActionClickListener4(this, 18));
                ((MaterialButton) layout.buttons.confirmButton).setText(R.string.wallet_confirm_payment_sheet_confirm_button);
                // set listener cancel button
                ((MaterialButton) layout.buttons.cancelButton).setOnClickListener(new WalletActionClickListener2(this));
                ((MaterialButton) layout.buttons.cancelButton).setText(R.string.cancel_button);

                // The identicon is drawn from the recipient address, and the page title is shown
                // in the recipient URL line above the address.
                BlockyDrawable identicon = new BlockyDrawable(request.transaction.to);
                layout.paymentRecipientAddressBlocky.setImageDrawable(identicon);
                layout.paymentRecipientUrl.setText(request.title);
                layout.paymentRecipientAddress.setText(request.transaction.to);

                // Gas debug info appears only when the native N.MphJ2uhp() returns true and gas
                // data exists. price is parsed as a decimal and truncated toward zero to an
                // integer before being divided by Units.WEI_PER_GWEI. BigDecimal.divide throws
                // ArithmeticException if the quotient does not terminate.
                if (N.MphJ2uhp() && request.transaction.gas != null) {
                    BigInteger maxFeePerGas = (new BigDecimal(request.transaction.gas.price)).toBigInteger();
                    String maxFeePerGasText = "GWEI " + (new BigDecimal(maxFeePerGas)).divide(Units.WEI_PER_GWEI);
                    layout.paymentGasPriceDebug.setText(maxFeePerGasText);
                    layout.paymentGasPriceContainerDebug.setVisibility(View.VISIBLE);
                }

                // Inside a WebappActivity the wallet button is shown, its current image wrapped as
                // a floating-action drawable. The subtitle container becomes visible even when no
                // chain subtitle was set.
                if (context instanceof WebappActivity) {
                    Context hostContext = getContext2();
                    StylingImageView wallet = layout.walletButton;
                    wallet.setImageDrawable(DrawableUtils.createFabDrawable(hostContext, wallet.getDrawable()));
                    wallet.setOnClickListener(new ClickHandler6(this, 7, context));
                    wallet.setVisibility(View.VISIBLE);
                    layout.paymentSubtitleContainer.setVisibility(View.VISIBLE);
                }

                // The callback is built with the context and layout, and it stays registered on
                // liveData until onFinished removes it.
                if (sheetCallback == null) {
                    sheetCallback = new SheetCallback(1, this, context, layout);
                    liveData.addCallback(sheetCallback);
                }
                return layout.root;
            }
            // Reached only when a required child was absent. getResourceName turns the failing id
            // into a readable resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Factory class for signing a string.
     */
    public final class SignMessageRequest extends SheetRequest {

        /**
         * A hexadecimal encoded data buffer, optionally prefixed with 0x
         */
        public final String hexData;

        public SignMessageRequest(String title, String hexData, Callback<Boolean> callback) {
            super(title, callback);
            this.hexData = hexData;
        }

        /**
         * Builds the signing prompt as a PromptSheet around wallet_sign_content_view. It shows the
         * page title, and shows the message as UTF-8 text when the bytes decode cleanly or as the
         * original hex otherwise. A missing child view throws with its resource name.
         */
        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            SheetOwner owner = (SheetOwner) sheetHost;
            Context context = owner.getHostContext();
            String title = context.getString(R.string.wallet_sign_title);
            View view = LayoutInflater.from(context).inflate(R.layout.wallet_sign_content_view, null, false);
            int missingId = R.id.wallet_sign_message;
            TextView messageView = (StylingTextView) ViewFinder.findChildViewById(view, R.id.wallet_sign_message);
            if (messageView != null) {
                missingId = R.id.wallet_sign_url;
                TextView urlView = (StylingTextView) ViewFinder.findChildViewById(view, R.id.wallet_sign_url);
                if (urlView != null) {
                    LayoutDirectionLinearLayout layout = (LayoutDirectionLinearLayout) view;
                    urlView.setText(this.title);
                    // Strips an optional 0x prefix. With an odd digit count, the first digit is
                    // read alone as a whole byte, so "0xabc" becomes the bytes 0x0a and 0xbc in a
                    // two-byte buffer. An empty string gives an empty buffer, which decodes to an
                    // empty message.
                    String data = hexData.startsWith("0x") ? hexData.substring(2) : hexData;
                    int len = data.length();
                    int offset = 0;
                    ByteBuffer buf = len == 0
                            ? ByteBuffer.allocate(0)
                            : len % 2 == 0
                            ? ByteBuffer.allocate(len / 2)
                            : ByteBuffer.allocate((len / 2) + 1);
                    if (len % 2 != 0) {
                        int v = Character.digit(data.charAt(offset++), 16);
                        buf.put((byte) v);
                    }
                    while (offset < len) {
                        // Each pair is the high nibble shifted left by 4 plus the low nibble; for
                        // example, "6f" gives 6*16+15 = 111.
                        int v = Character.digit(data.charAt(offset++), 16) << 4;
                        v += Character.digit(data.charAt(offset++), 16);
                        buf.put((byte) v);
                    }
                    // flip sets the limit to the bytes written and rewinds the position, so the
                    // decoder reads from the start.
                    buf.flip();
                    // Try to decode utf-8 data, otherwise display the encoded hex data.
                    String text = null;
                    Charset utf8 = StandardCharsets.UTF_8;
                    CharsetDecoder decoder = utf8.newDecoder();
                    // REPORT makes invalid UTF-8, such as a lone 0xff byte, throw
                    // CharacterCodingException instead of being replaced. The hex fallback is then
                    // used, rather than text full of replacement characters.
                    decoder.onMalformedInput(CodingErrorAction.REPORT);
                    decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
                    try {
                        CharBuffer chars = decoder.decode(buf);
                        text = chars.toString();
                    } catch (CharacterCodingException ignore) {
                    }

                    // The fallback shows hexData exactly as given, including any 0x prefix.
                    messageView.setText(text != null ? text : hexData);

                    ChoiceClickListener acceptListener = new ChoiceClickListener(this, 1);
                    String positive = context.getString(R.string.sign_dialog_accept_button);
                    String negative = context.getString(R.string.cancel_button);
                    // The SIGN_MESSAGE event is reported before the prompt is built.
                    // PopupPresenter receives the title, content layout, cancel label, accept
                    // label and accept listener by position, so their order must follow its
                    // constructor.
                    eventSink.onAlertResult(ModeType.SIGN_MESSAGE);
                    PopupPresenter params = new PopupPresenter(null, 0, title, 0, null, layout, negative, null, positive, acceptListener, true, 0, false, null);
                    return new PromptSheet(owner, params);
                }
            }
            // Reached when either child view is missing; missingId names the first one that
            // failed.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }

    /**
     * Factory class for token adding.
     */
    public final class AddTokenRequest extends ChainRequest {

        public final WalletRpc.TokenInfo tokenInfo;

        public AddTokenRequest(String title, WalletRpc.ChainId chain,
                               WalletRpc.TokenInfo tokenInfo, TokenCallback callback) {
            // ChainRequest takes its arguments as chain, callback, title, which differs from
            // SheetRequest's title-first order.
            super(chain, callback, title);
            this.tokenInfo = tokenInfo;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // Each call returns a new AddTokenSheet bound to this request.
            return new AddTokenSheet(sheetHost, this);
        }
    }

    /**
     * Add-token confirmation. The shared frame gets the add-token texts and an Add button, and
     * inflateContent fills in the token's own details.
     */
    public final class AddTokenSheet extends BaseChainSheet {

        public AddTokenSheet(SheetHost sheetOwner, AddTokenRequest sheetFactory) {
            super(sheetOwner, sheetFactory, new SheetTexts(
                    R.string.web3_add_token_sheet_title,
                    R.string.web3_add_token_sheet_message,
                    R.string.web3_add_token_sheet_warning,
                    R.string.add_button
            ));
        }

        /**
         * Fills the address, name, symbol and decimals from the request's TokenInfo. The inherited
         * request field is typed ChainRequest, so it is cast back to AddTokenRequest, the type
         * this sheet's constructor received.
         */
        @Override
        public final View inflateContent(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.web3_network_chain_sheet_add_token, null, false);
            int missingId = R.id.token_address;
            TextView tokenAddress = (TextView) ViewFinder.findChildViewById(view, R.id.token_address);
            if (tokenAddress != null) {
                missingId = R.id.token_decimals;
                TextView tokenDecimals = (TextView) ViewFinder.findChildViewById(view, R.id.token_decimals);
                if (tokenDecimals != null) {
                    missingId = R.id.token_name;
                    TextView tokenName = (TextView) ViewFinder.findChildViewById(view, R.id.token_name);
                    if (tokenName != null) {
                        missingId = R.id.token_symbol;
                        TextView tokenSymbol = (TextView) ViewFinder.findChildViewById(view, R.id.token_symbol);
                        if (tokenSymbol != null) {
                            LinearLayout root = (LinearLayout) view;
                            WalletRpc.TokenInfo token = ((AddTokenRequest) request).tokenInfo;
                            tokenAddress.setText(token.address);
                            tokenName.setText(token.name);
                            tokenSymbol.setText(token.symbol);
                            // decimals goes through String.valueOf. If it is an int, passing it
                            // straight to setText would select the overload that treats it as a
                            // string resource id.
                            tokenDecimals.setText(String.valueOf(token.decimals));
                            return root;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Factory class for network adding.
     */
    public final class AddNetworkRequest extends ChainRequest {

        public final WalletRpc.ChainInfo chainInfo;

        public AddNetworkRequest(String title, WalletRpc.ChainId chain,
                                 WalletRpc.ChainInfo chainInfo,
                                 ChainCallback callback) {
            super(chain, callback, title);
            this.chainInfo = chainInfo;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // Each call returns a new AddNetworkSheet bound to this request.
            return new AddNetworkSheet(sheetHost, this);
        }
    }

    /**
     * Add-network confirmation. The shared frame gets the add-network texts and an Add button, and
     * inflateContent shows the proposed network's name, RPC URLs and chain id.
     */
    public final class AddNetworkSheet extends BaseChainSheet {

        public AddNetworkSheet(SheetHost sheetOwner, AddNetworkRequest sheetFactory) {
            super(sheetOwner, sheetFactory, new SheetTexts(
                    R.string.web3_network_add_sheet_title,
                    R.string.web3_network_add_sheet_message,
                    R.string.web3_network_add_sheet_warning,
                    R.string.add_button
            ));
        }

        @Override
        public final View inflateContent(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.web3_network_chain_sheet_add, null, false);
            int missingId = R.id.chain_id;
            TextView chainId = (TextView) ViewFinder.findChildViewById(view, R.id.chain_id);
            if (chainId != null) {
                missingId = R.id.chain_name;
                TextView chainName = (TextView) ViewFinder.findChildViewById(view, R.id.chain_name);
                if (chainName != null) {
                    missingId = R.id.chain_url;
                    TextView chainUrl = (TextView) ViewFinder.findChildViewById(view, R.id.chain_url);
                    if (chainUrl != null) {
                        LinearLayout root = (LinearLayout) view;
                        WalletRpc.ChainInfo network = ((AddNetworkRequest) request).chainInfo;
                        // TextUtils.isEmpty is true for both null and "". In either case the name
                        // falls back to ChainNames.chainName for the chain id.
                        boolean empty = TextUtils.isEmpty(network.name);
                        WalletRpc.ChainId chain = network.chainId;
                        chainName.setText(empty ? ChainNames.chainName(chain) : network.name);
                        // The RPC URLs are shown one per line; for example, ["a", "b"] becomes
                        // "a\nb".
                        chainUrl.setText(TextUtils.join("\n", network.rpcUrls));
                        // The chain id is shown as the decimal networkId.
                        chainId.setText(String.valueOf(chain.networkId));
                        return root;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Factory class for switching networks.
     */
    public final class SwitchNetworkRequest extends ChainRequest {

        public final WalletRpc.ChainInfo chainInfo;

        public SwitchNetworkRequest(String title, WalletRpc.ChainId chain,
                                    WalletRpc.ChainInfo chainInfo, NetworkCallback callback) {
            super(chain, callback, title);
            this.chainInfo = chainInfo;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // Each call returns a new SwitchNetworkSheet bound to this request.
            return new SwitchNetworkSheet(sheetHost, this);
        }
    }

    /**
     * Switch confirmation. The inner content is a single TextView showing the target network's
     * name, with a network icon at its start edge.
     */
    public final class SwitchNetworkSheet extends BaseChainSheet {

        public SwitchNetworkSheet(SheetHost sheetHost, SwitchNetworkRequest sheetFactory) {
            super(sheetHost, sheetFactory, new SheetTexts(
                    R.string.web3_network_switch_sheet_title,
                    R.string.web3_network_switch_sheet_new_blockchain_message,
                    R.string.web3_network_switch_sheet_warning,
                    R.string.web3_network_switch_button
            ));
        }

        @Override
        public final View inflateContent(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.web3_network_chain_sheet_switch, null, false);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            // The switch layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            TextView root = (TextView) view;
            SwitchNetworkRequest switchRequest = (SwitchNetworkRequest) request;
            root.setText(switchRequest.chainInfo.name);
            // Picks a start drawable by network id. Ids 3, 4 and 1 share one icon, and any other
            // id gives 0, which means no drawable.
            int iconId = switch (switchRequest.chainInfo.chainId.networkId) {
                case 137 -> R.drawable.ic_matic_circle;
                case 42220 -> R.drawable.ic_celo_circle;
                case 56 -> R.drawable.ic_bsc_circle;
                case 3, 4, 1 -> R.drawable.ic_ethereum_circle;
                default -> 0;
            };
            // The relative variant puts the icon at the start edge, which is the right side in
            // right-to-left layouts.
            root.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
            return root;
        }
    }

    /**
     * Adds the chain the page asked about. BaseChainSheet compares it with the known chains to
     * choose the displayed name.
     */
    public abstract static class ChainRequest extends SheetRequest {

        public final WalletRpc.ChainId chain;

        public ChainRequest(WalletRpc.ChainId chain, Callback callback, String title) {
            super(title, callback);
            this.chain = chain;
        }
    }

    /**
     * Bottom sheet base implementation to display chain info to Web3, like a proposal for switching, or adding a network.
     */
    public abstract class BaseChainSheet extends SheetPresenter {

        public final ChainRequest request;
        public final SheetTexts texts;

        public BaseChainSheet(SheetHost sheetOwner, ChainRequest sheetFactory, SheetTexts texts) {
            super(sheetOwner);
            this.request = sheetFactory;
            this.texts = texts;
        }

        /**
         * Called once per createView, and its result is added inside embossed_content. Each call
         * must return a freshly inflated view with no parent, because addView throws
         * IllegalStateException for a view that already has one.
         */
        public abstract View inflateContent(Context context);

        /**
         * Builds the frame shared by the chain sheets. It checks the required children with the
         * same missingId scheme as the payment sheet, then fills them from the request and the
         * texts.
         */
        @Override
        public final View createView(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.web3_network_chain_sheet, null, false);
            int missingId;
            lookup:
            {
                missingId = R.id.buttons;
                View buttonsView = ViewFinder.findChildViewById(view, R.id.buttons);
                if (buttonsView == null) break lookup;
                ButtonPair buttonPair = ButtonPair.bind(buttonsView);
                missingId = R.id.current_blockchain;
                TextView currentBlockchain = (TextView) ViewFinder.findChildViewById(view, R.id.current_blockchain);
                if (currentBlockchain == null) break lookup;
                missingId = R.id.embossed_content;
                FrameLayout embossedContent = (FrameLayout) ViewFinder.findChildViewById(view, R.id.embossed_content);
                if (embossedContent == null) break lookup;
                FrameLayout root = (FrameLayout) view;
                missingId = R.id.site_icon;
                CircleImageView siteIcon = (CircleImageView) ViewFinder.findChildViewById(view, R.id.site_icon);
                if (siteIcon == null) break lookup;
                missingId = R.id.site_origin;
                TextView siteOrigin = (TextView) ViewFinder.findChildViewById(view, R.id.site_origin);
                if (siteOrigin == null) break lookup;
                missingId = R.id.sub_title;
                TextView subTitle = (TextView) ViewFinder.findChildViewById(view, R.id.sub_title);
                if (subTitle == null) break lookup;
                missingId = com.vellatec.R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title);
                if (title == null) break lookup;
                missingId = R.id.warning_label;
                TextView warningLabel = (TextView) ViewFinder.findChildViewById(view, R.id.warning_label);
                if (warningLabel == null) break lookup;

                NetworkSheetBinding layout = new NetworkSheetBinding(root, buttonPair, currentBlockchain,
                        embossedContent, siteIcon, siteOrigin, subTitle, title, warningLabel);

                // The loader gets only a weak reference to the icon view, which does not keep the
                // view reachable if the sheet goes away before the bitmap arrives. The icon size
                // comes from resources, and the last argument is 10000 milliseconds.
                final WeakReference<ImageView> icon = new WeakReference<>(siteIcon);
                new SiteIconLoader.Request(NetworkSetup.from(context), request.title,
                        context.getResources().getDimensionPixelSize(R.dimen.web3_network_sheet_site_icon_size),
                        appSettings, new BitmapResultCallback(this, icon), TimeUnit.SECONDS.toMillis(10L));

                // The origin line is request.title passed through the native N.MpCt7siL call.
                siteOrigin.setText(N.MpCt7siL(request.title));

                // Prefer the name of an already known network with the same chain.
                WalletRpc.ChainInfo knownChain = null;
                // Linear scan in list order, stopping at the first match. With no match,
                // ChainNames.chainName builds a name from the chain id.
                for (Object item : (List) state.chains) {
                    if (ObjectUtils.isEqual(((WalletRpc.ChainInfo) item).chainId, request.chain)) {
                        knownChain = (WalletRpc.ChainInfo) item;
                        break;
                    }
                }
                String chainName = knownChain != null ? knownChain.name : ChainNames.chainName(request.chain);
                layout.currentBlockchain.setText(chainName);

                // These are resource ids, so setText(int) looks up the strings.
                layout.title.setText(texts.title);
                layout.subTitle.setText(texts.message);
                layout.warningLabel.setText(texts.warning);

                // The subclass content is added only after every required frame view has been
                // found and the shared texts set.
                layout.embossedContent.addView(inflateContent(context));

                ((MaterialButton) layout.buttons.confirmButton).setText(texts.confirmButton);
                ((MaterialButton) layout.buttons.confirmButton).setOnClickListener(new WalletActionClickListener(this));
                ((MaterialButton) layout.buttons.cancelButton).setText(R.string.cancel_button);
                ((MaterialButton) layout.buttons.cancelButton).setOnClickListener(new ViewClickHandler(this, 26));

                ThemeChangeListener themeListener = new ThemeChangeListener(layout, 3, context);
                ViewUtils.applyTheme(layout.siteIcon, themeListener);

                ViewUtils.applyTheme(layout.warningLabel, new ThemeApplier2(layout, 1, context));
                return layout.root;
            }
            // Reached only when a required frame child was absent; missingId names the first one
            // that failed.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
