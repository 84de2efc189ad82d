/*
 * Adapts one object to many callback interfaces. Each instance holds a target and an integer kind,
 * and each method casts the target to the type it expects, then forwards the call or does the work
 * on it. The methods onChanged, transform, apply, invoke and onCheckedChanged switch on kind to
 * pick a body, and their default branch takes every kind they do not list. The other methods
 * ignore kind and assume one fixed target type. A caller must pair each target with the kind and
 * the interface that match its type, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.ad.view.VolumeMutableButton;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.browser.webauth.Fido2ApiHandler;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.favorites.SuggestedFavoritesHeader;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SettingsListItem;
import com.opera.android.settings.StatusButton;
import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.widget.FaqItemView;
import com.opera.api.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import com.google.android.exoplayer2.MediaItem;

import kotlin.jvm.functions.Function1;

/**
 * Implements every listed interface at once, so one class can stand in as any of these callbacks.
 * Which interface an instance is used through decides which method runs.
 */
public final class DispatchAdapter2 implements Filter2, ValueObserver, TransactionStarter, ScoreHub.Observer, ContentLoader.Callback, TaskRunner.Callback, VolumeMutableButton.MuteListener, FavoriteMenuCallback, com.google.android.gms.tasks.OnFailureListener, ConfigSource.Listener, SideMarginContainer.Listener, BatchCallback, com.opera.android.feed.FeedItemFactory.Creator, AdLoader.Request.Callback, FeedItem.Matcher, ScoreHub.Listener, com.opera.android.media.MediaTimeline.PositionMapper, InstallTracker.Listener, ResultBridge.Receiver, ListenerSet.ListenerEvent, RecyclerViewEmptyViewSwitcher.EmptyChecker, StatusButtonCheckable.Listener, ListenerSet.EventInvoker, SuccessListener, CountListener, PropertyHost.Getter, Transformer, Mapper, HistoryFilter.Source {
    // Selects which callback body runs for the shared target.
    public final int kind;
    /**
     * Final, so an instance stays bound to one target for life. Its runtime type must match
     * whatever type the method reached for this kind casts it to.
     */
    public final Object target;

    /**
     * Target comes first and kind second. Nothing is checked here, so a wrong pairing only
     * surfaces when a callback casts the target.
     */
    public DispatchAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 11 each cast the target to a different holder. Every other kind treats the target
     * as the translation settings that hold a selected set.
     */
    @Override
    public void onChanged(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // Kind and target are read into locals once. Every case ends in return, so no case falls
        // through into the next.
        switch (kind) {
            case 0:
                BrowserActivity.FloatStateHolder holder = (BrowserActivity.FloatStateHolder) target;
                // The float is stored before notifyChanged, so listeners read the new value rather
                // than the old one.
                holder.value = (Float) value;
                holder.notifyChanged();
                return;
            case 1:
                com.opera.android.bar.AppbarPresenterBase.FloatingPresenter controller = (com.opera.android.bar.AppbarPresenterBase.FloatingPresenter) target;
                Integer newValue = (Integer) value;
                // The favorites' top padding follows the bar's visibility value.
                controller.favoritePadding.setValue(controller.computeFavoritePadding());
                return;
            case 2:
                ConfigObserverHost host = (ConfigObserverHost) target;
                DisplayConfig config = (DisplayConfig) value;
                // A config equal to the stored one is dropped, so repeating the same value raises
                // no ConfigChange event.
                if (!ObjectUtils.equal(host.config, config)) {
                    // Stored before dispatch so that handlers of the change event see the new
                    // config.
                    host.config = config;
                    host.dispatch(ChangeEvent.Reason.ConfigChange);
                    return;
                }
                return;
            case 3:
                SuggestedFavoritesHeader suggestedFavoritesHeader = (SuggestedFavoritesHeader) target;
                HeaderStyle headerState = (HeaderStyle) value;
                // equals is called on the delivered style, so a null value would throw here. An
                // equal style skips the colour update.
                if (!headerState.equals(suggestedFavoritesHeader.style)) {
                    suggestedFavoritesHeader.style = headerState;
                    suggestedFavoritesHeader.updateColors();
                    return;
                }
                return;
            case 4:
                AdsPlacementController adsObserver = (AdsPlacementController) target;
                Boolean enabled = (Boolean) value;
                // Only true requests the ads feature, and false does nothing. Unboxing makes a
                // null value throw.
                if (enabled.booleanValue()) {
                    adsObserver.placementConfig.requestFeature(com.opera.android._ads.AdsFeature.class);
                    return;
                }
                return;
            case 5:
                com.opera.android.feed.HeaderScrollController scrollController = (com.opera.android.feed.HeaderScrollController) target;
                // The header pins once the value is strictly past offset plus threshold. For
                // example, with offset 100 and threshold 20, a value of 121 pins and 120 does not.
                boolean pinned = ((Integer) value).intValue() > scrollController.offset + scrollController.threshold;
                // Only a flip of the pinned state does any work. onPinnedChanged sees the new flag
                // before the view moves. A pinned view sits at 0, and an unpinned one shifts up by
                // its full height, so a height of 56 gives -56.
                if (pinned != scrollController.pinned) {
                    scrollController.pinned = pinned;
                    scrollController.onPinnedChanged();
                    scrollController.view.setTranslationY(scrollController.pinned ? 0.0f : -scrollController.height);
                    return;
                }
                return;
            case 6:
                com.opera.android.feed.LiveScoreDelegate liveScoreDelegate = (com.opera.android.feed.LiveScoreDelegate) target;
                com.opera.android.live_score.LiveScoreState scoreState = (com.opera.android.live_score.LiveScoreState) value;
                // Each live score state delivered puts its scores into the delegate's list.
                scoreState.dispatch(new FeedUpdateListener(liveScoreDelegate));
                return;
            case 7:
                RegistryListener registryListener = (RegistryListener) target;
                ((ListenerRegistry.Target) value).register(registryListener);
                return;
            case 8:
                com.opera.android.privacy_monitor.ConnectionInfoFragment infoFragment = (com.opera.android.privacy_monitor.ConnectionInfoFragment) target;
                com.opera.android.browser.SecurityInfo securityInfo = (com.opera.android.browser.SecurityInfo) value;
                // The URL comes from the text already shown in the binding. Only the security
                // level is taken from the new info.
                infoFragment.showDetails(infoFragment.binding.urlText.getText().toString(), securityInfo.level);
                return;
            case 9:
                PrivacyMonitorFragment securityFragment = (PrivacyMonitorFragment) target;
                com.opera.android.browser.PageSecurityInfo connectionInfo = (com.opera.android.browser.PageSecurityInfo) value;
                int dialogId = PrivacyMonitorFragment.DEFAULT_INT;
                int ordinal = connectionInfo.level.ordinal();
                // Ordinals 0, 2 and 3 all get the not-secure text and icon, and ordinal 1 gets the
                // secure text and icon. Any other level only finishes setup and leaves the header,
                // message and icon as they were; the icon is tinted by the level on every path.
                if (ordinal == 0 || ordinal == 2 || ordinal == 3) {
                    securityFragment.binding.connectionSecurityHeader.setText(R.string.connection_security_not_secure_header);
                    TextView textView = securityFragment.binding.connectionSecurity;
                    com.opera.android.privacy_monitor.CertificateLinkHandler linkHandler = new com.opera.android.privacy_monitor.CertificateLinkHandler(securityFragment, textView);
                    Pattern pattern = LinkTextUtils.PLACEHOLDER_PATTERN;
                    Resources resources = textView.getResources();
                    // The link text carries the _DETAILS_LINK_ token and the certificate-details
                    // string. Its handler is built for this fragment and this text view, so link
                    // clicks act on the same screen.
                    LinkTextUtils.setTextWithLink(textView, resources.getString(R.string.connection_security_not_secure_link), "_DETAILS_LINK_", resources.getString(R.string.certificate_details_link), linkHandler);
                    securityFragment.binding.connectionSecurityIcon.setImageResource(R.drawable.ic_material_privacy_protection_insecure);
                    securityFragment.updateIcon();
                    return;
                }
                if (ordinal == 1) {
                    securityFragment.binding.connectionSecurityHeader.setText(R.string.connection_security_secure_header);
                    TextView textView = securityFragment.binding.connectionSecurity;
                    com.opera.android.privacy_monitor.CertificateLinkHandler linkHandler = new com.opera.android.privacy_monitor.CertificateLinkHandler(securityFragment, textView);
                    Pattern pattern = LinkTextUtils.PLACEHOLDER_PATTERN;
                    Resources resources = textView.getResources();
                    LinkTextUtils.setTextWithLink(textView, resources.getString(R.string.connection_security_secure_link), "_DETAILS_LINK_", resources.getString(R.string.certificate_details_link), linkHandler);
                    securityFragment.binding.connectionSecurityIcon.setImageResource(R.drawable.ic_material_privacy_protection_secure);
                    securityFragment.updateIcon();
                    return;
                }
                securityFragment.updateIcon();
                return;
            case 10:
                VpnSettingsFragment vpnFragment = (VpnSettingsFragment) target;
                VpnWidgetState vpnState = (VpnWidgetState) value;
                // The tier picks the layout. Tier 0 shows the legacy info, tier 1 shows the free
                // info and settings, and tier 2 shows the premium info. Any other tier touches
                // none of these views or the title here.
                int currentTier = vpnState.tier;
                View fragmentView = vpnFragment.requireView();
                if (currentTier != 0) {
                    FeatureUsageTracker featureUsageTracker = vpnFragment.featureUsageTracker;
                    if (currentTier != 1) {
                        if (currentTier == 2) {
                            vpnFragment.toolbar.setTitle(vpnFragment.getString(R.string.vpn_pro_title));
                            BigSwitchButton vpnSwitch = vpnFragment.bigSwitchButton;
                            // changed is true only when the switch was off, so
                            // updateThumbPositions runs just when the checked state actually
                            // flips.
                            boolean changed = true != vpnSwitch.checked;
                            vpnSwitch.checked = true;
                            if (changed) {
                                vpnSwitch.updateThumbPositions();
                            }
                            // Tiers 1 and 2 both track usage with the argument 2. Tier 0 tracks
                            // nothing.
                            featureUsageTracker.trackUsage(2);
                            // 8 is View.GONE and 0 is View.VISIBLE, so in this branch only the
                            // premium panel stays shown.
                            fragmentView.findViewById(R.id.vpn_info_legacy).setVisibility(8);
                            fragmentView.findViewById(R.id.free_settings).setVisibility(8);
                            fragmentView.findViewById(R.id.vpn_info_free).setVisibility(8);
                            fragmentView.findViewById(R.id.vpn_info_premium).setVisibility(0);
                        }
                    } else {
                        vpnFragment.toolbar.setTitle(vpnFragment.getString(R.string.vpn_title));
                        BigSwitchButton vpnSwitch = vpnFragment.bigSwitchButton;
                        // Because the new state is false, the old checked value alone tells
                        // whether the switch moves.
                        boolean changed = vpnSwitch.checked;
                        vpnSwitch.checked = false;
                        if (changed) {
                            vpnSwitch.updateThumbPositions();
                        }
                        featureUsageTracker.trackUsage(2);
                        fragmentView.findViewById(R.id.vpn_info_legacy).setVisibility(8);
                        fragmentView.findViewById(R.id.free_settings).setVisibility(0);
                        fragmentView.findViewById(R.id.vpn_info_premium).setVisibility(8);
                        fragmentView.findViewById(R.id.vpn_info_free).setVisibility(0);
                    }
                } else {
                    vpnFragment.toolbar.setTitle(vpnFragment.getString(R.string.vpn_title));
                    BigSwitchButton vpnSwitch = vpnFragment.bigSwitchButton;
                    boolean changed = vpnSwitch.checked;
                    vpnSwitch.checked = false;
                    if (changed) {
                        vpnSwitch.updateThumbPositions();
                    }
                    fragmentView.findViewById(R.id.vpn_info_free).setVisibility(8);
                    fragmentView.findViewById(R.id.vpn_info_premium).setVisibility(8);
                    fragmentView.findViewById(R.id.vpn_info_legacy).setVisibility(0);
                    fragmentView.findViewById(R.id.free_settings).setVisibility(0);
                    // Only tier 0 hides the information menu item. The other tiers leave it as
                    // they find it.
                    vpnFragment.findMenuItem(R.id.information).setVisible(false);
                }
                // Second pass: binds the panel just made visible for the same state. Status, the
                // account-link flag and the tier are copied from the state first.
                View root = vpnFragment.requireView();
                com.opera.android.vpn.VpnController vpnManager = vpnFragment.vpnManager;
                LoadState2 status = vpnState.subscriptionStatus;
                boolean accountLinkAvailable = vpnState.accountLinkAvailable;
                int tier = vpnState.tier;
                // A fully bound panel leaves this block with break. A missing child instead ends
                // in a NullPointerException that names the missing view's resource.
                bindInfo:
                {
                    if (root != null) {
                        if (tier != 0) {
                            // missingId always holds the id of the next child to be looked up.
                            // When a lookup returns null, the throw below names exactly that
                            // child, in the order the checks run.
                            int missingId = R.id.auto_connect_button;
                            if (tier == 1) {
                                // The free panel needs eleven children, found one after another.
                                // For example, if promo_title is absent, missingId is still
                                // R.id.promo_title when the chain stops.
                                View freeInfo = root.findViewById(R.id.vpn_info_free);
                                View autoConnectButton = (StylingTextView) CommonUtils.findChildViewById(freeInfo, R.id.auto_connect_button);
                                if (autoConnectButton != null) {
                                    missingId = R.id.promo_text;
                                    TextView promoText = (StylingTextView) CommonUtils.findChildViewById(freeInfo, R.id.promo_text);
                                    if (promoText != null) {
                                        missingId = R.id.promo_title;
                                        TextView promoTitle = (StylingTextView) CommonUtils.findChildViewById(freeInfo, R.id.promo_title);
                                        if (promoTitle != null) {
                                            missingId = R.id.restore_purchase_button;
                                            StatusButton restoreButton = (StatusButton) CommonUtils.findChildViewById(freeInfo, R.id.restore_purchase_button);
                                            if (restoreButton != null) {
                                                View faqView = (FaqItemView) CommonUtils.findChildViewById(freeInfo, R.id.vpn_faq);
                                                if (faqView != null) {
                                                    missingId = R.id.vpn_promo_banner;
                                                    View promoBanner = (ConstraintLayout) CommonUtils.findChildViewById(freeInfo, R.id.vpn_promo_banner);
                                                    if (promoBanner != null) {
                                                        missingId = R.id.vpn_promo_banner_illustration;
                                                        if ((StylingImageView) CommonUtils.findChildViewById(freeInfo, R.id.vpn_promo_banner_illustration) != null) {
                                                            missingId = R.id.vpn_promo_banner_illustration_background;
                                                            if ((StylingImageView) CommonUtils.findChildViewById(freeInfo, R.id.vpn_promo_banner_illustration_background) != null) {
                                                                missingId = R.id.vpn_promo_button;
                                                                MaterialButton promoButton = (MaterialButton) CommonUtils.findChildViewById(freeInfo, R.id.vpn_promo_button);
                                                                if (promoButton != null) {
                                                                    View promoContainer = (FrameLayout) CommonUtils.findChildViewById(freeInfo, R.id.vpn_promo_container);
                                                                    if (promoContainer != null) {
                                                                        StatusButton protocolButton = (StatusButton) CommonUtils.findChildViewById(freeInfo, R.id.vpn_protocol_button);
                                                                        if (protocolButton != null) {
                                                                            View freeLayout = (LinearLayout) freeInfo;
                                                                            // In the free panel auto-connect is a clickable text
                                                                            // view, not the switch used by the premium panel.
                                                                            // Its action receives the subscription status.
                                                                            autoConnectButton.setOnClickListener(new AutoConnectClickAction(vpnFragment, 2, status));
                                                                            // The fragment keeps the restore and protocol
                                                                            // buttons, so the steps after this block can show
                                                                            // the restore button and caption the protocol
                                                                            // button.
                                                                            vpnFragment.restorePurchaseButton = restoreButton;
                                                                            restoreButton.setOnClickListener(new ClickListenerE(vpnFragment, 20));
                                                                            vpnFragment.protocolButton = protocolButton;
                                                                            Context context = freeLayout.getContext();
                                                                            Resources resources = context.getResources();
                                                                            Object colorLock = ColorCompat.LOCK;
                                                                            int shadowColor = ColorCompat.Impl.getColor(context, R.color.vpn_promo_shadow);
                                                                            int cornerRadius = resources.getDimensionPixelSize(R.dimen.vpn_promo_corner_radius);
                                                                            // The promo container gets a rounded background
                                                                            // built from the promo shadow colour, the corner
                                                                            // radius from resources, a 14dp shadow radius and a
                                                                            // 4dp offset.
                                                                            int shadowRadius = DisplayUtils.dpToPx(14.0f, resources);
                                                                            int shadowOffset = DisplayUtils.dpToPx(4.0f, resources);
                                                                            promoContainer.setBackground(new RoundedBackground(shadowColor, 0, cornerRadius, shadowRadius, shadowOffset));
                                                                            promoButton.setOnClickListener(new PromoButtonClickAction(vpnFragment, 7, status));
                                                                            promoBanner.setOnClickListener(new DispatchClickListener(vpnFragment, 6, status));
                                                                            int statusOrdinal = status.ordinal();
                                                                            // Status ordinal 3 shows the resubscribe label, 4
                                                                            // shows manage subscription, and any other ordinal
                                                                            // shows the premium promotion label. For example,
                                                                            // ordinal 4 gives manage_subscription_title.
                                                                            promoButton.setText(statusOrdinal != 3 ? statusOrdinal != 4 ? R.string.vpn_premium_promotion_button : R.string.manage_subscription_title : R.string.resubscribe_button);
                                                                            PromoController.MessageProvider promoTexts = PromoController.get(context).getMessageProvider();
                                                                            // Texts at index 0 and 1 from the promo message
                                                                            // provider override the title and body. A null text
                                                                            // falls back to the built-in promotion string.
                                                                            String customTitle = promoTexts.getText(context, 0);
                                                                            String customText = promoTexts.getText(context, 1);
                                                                            String title = customTitle == null ? vpnFragment.getString(R.string.vpn_premium_promotion_title) : customTitle;
                                                                            String text = customText == null ? vpnFragment.getString(R.string.vpn_premium_promotion_text) : customText;
                                                                            promoTitle.setText(title);
                                                                            promoText.setText(text);
                                                                            // The FAQ message gets the info text for index 1.
                                                                            // Links in it act through a FaqLinkAction tied to
                                                                            // this fragment.
                                                                            TextLinkUtils.setLinkText((TextView) faqView.findViewById(R.id.faq_message), vpnFragment.getInfoText(1), new FaqLinkAction(vpnFragment, 21));
                                                                            break bindInfo;
                                                                        }
                                                                        missingId = R.id.vpn_protocol_button;
                                                                    } else {
                                                                        missingId = R.id.vpn_promo_container;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = R.id.vpn_faq;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a lookup in the free panel came back null. The
                                // message carries the resource name of missingId.
                                throw new NullPointerException("Missing required view with ID: ".concat(freeInfo.getResources().getResourceName(missingId)));
                            }
                            if (tier == 2) {
                                // The premium panel needs seven children. Each missing one is
                                // reported the same way through missingPremiumId.
                                View premiumInfo = root.findViewById(R.id.vpn_info_premium);
                                OperaSwitch autoConnectSwitch = (OperaSwitch) CommonUtils.findChildViewById(premiumInfo, R.id.auto_connect_button);
                                int missingPremiumId;
                                if (autoConnectSwitch != null) {
                                    View manageButton = (StatusButton) CommonUtils.findChildViewById(premiumInfo, R.id.manage_subscription_button);
                                    if (manageButton != null) {
                                        FaqItemView faqItem = (FaqItemView) CommonUtils.findChildViewById(premiumInfo, R.id.vpn_faq);
                                        if (faqItem != null) {
                                            View supportFaq = (FaqItemView) CommonUtils.findChildViewById(premiumInfo, R.id.vpn_faq_support);
                                            if (supportFaq != null) {
                                                View linkAccountButton = (StatusButton) CommonUtils.findChildViewById(premiumInfo, R.id.vpn_link_to_opera_account_button);
                                                if (linkAccountButton != null) {
                                                    View proWidgetButton = (StatusButton) CommonUtils.findChildViewById(premiumInfo, R.id.vpn_pro_widget_button);
                                                    if (proWidgetButton != null) {
                                                        StatusButton premiumProtocolButton = (StatusButton) CommonUtils.findChildViewById(premiumInfo, R.id.vpn_protocol_button);
                                                        if (premiumProtocolButton != null) {
                                                            LinearLayout premiumLayout = (LinearLayout) premiumInfo;
                                                            // The auto-connect switch starts checked only when
                                                            // the stored int is 1. The default of 0 leaves it
                                                            // off when nothing has been stored.
                                                            autoConnectSwitch.setChecked(GeneralPrefs.get(vpnManager.appContext).preferences.getInt("vpn.vpnpro_auto_connect", 0) == 1);
                                                            // The listener is attached after setChecked, so the
                                                            // initial state is in place before this listener
                                                            // exists.
                                                            autoConnectSwitch.listener = new SwitchChangeAction(3, vpnFragment);
                                                            manageButton.setOnClickListener(new DispatchingClickListener(vpnFragment, 13));
                                                            vpnFragment.protocolButton = premiumProtocolButton;
                                                            linkAccountButton.setOnClickListener(new LinkAccountClickAction(vpnFragment, 14));
                                                            // The link-account and pro-widget buttons show only
                                                            // when the state says each is available. Otherwise
                                                            // they are GONE.
                                                            linkAccountButton.setVisibility(accountLinkAvailable ? 0 : 8);
                                                            proWidgetButton.setOnClickListener(new ActionClickListener2(vpnFragment, 15));
                                                            proWidgetButton.setVisibility(vpnState.proWidgetAvailable ? 0 : 8);
                                                            String faqText = vpnFragment.getInfoText(2);
                                                            FaqItemBinding faqBinding = faqItem.binding;
                                                            ((StylingTextView) (faqBinding == null ? null : faqBinding).secondView).setText(faqText);
                                                            // The support FAQ uses the premium support string,
                                                            // while the first FAQ above gets the info text for
                                                            // index 2.
                                                            TextLinkUtils.setLinkText((TextView) supportFaq.findViewById(R.id.faq_message), vpnFragment.getString(R.string.vpn_info_support_text_premium), new FaqLinkAction(vpnFragment, 21));
                                                            break bindInfo;
                                                        }
                                                        missingPremiumId = R.id.vpn_protocol_button;
                                                    } else {
                                                        missingPremiumId = R.id.vpn_pro_widget_button;
                                                    }
                                                } else {
                                                    missingPremiumId = R.id.vpn_link_to_opera_account_button;
                                                }
                                            } else {
                                                missingPremiumId = R.id.vpn_faq_support;
                                            }
                                        } else {
                                            missingPremiumId = R.id.vpn_faq;
                                        }
                                    } else {
                                        missingPremiumId = R.id.manage_subscription_button;
                                    }
                                } else {
                                    missingPremiumId = R.id.auto_connect_button;
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(premiumInfo.getResources().getResourceName(missingPremiumId)));
                            }
                        } else {
                            // Tier 0 binds only the legacy FAQ item, using the info text for index
                            // 0. A missing view throws with a fixed message rather than a resource
                            // name.
                            View legacyInfo = root.findViewById(R.id.vpn_info_legacy);
                            if (legacyInfo == null) {
                                throw new NullPointerException("rootfusrodah");
                            }
                            FaqItemView legacyFaq = (FaqItemView) legacyInfo;
                            String legacyText = vpnFragment.getInfoText(0);
                            FaqItemBinding legacyBinding = legacyFaq.binding;
                            ((StylingTextView) (legacyBinding == null ? null : legacyBinding).secondView).setText(legacyText);
                        }
                    }
                }
                // Runs after any tier. If a panel stored a protocol button, it gets a click action
                // carrying the status and a caption for the service's current protocol.
                View protocolView = vpnFragment.protocolButton;
                if (protocolView != null) {
                    protocolView.setOnClickListener(new ProtocolClickAction(vpnFragment, 9, status));
                    SettingsListItem settingsListItem = vpnFragment.protocolButton;
                    if (settingsListItem != null) {
                        int protocol = vpnManager.service.getProtocol();
                        // Protocol 0 is captioned auto, 1 is IKEv2, and 2 and 3 share the OpenVPN
                        // label. For example, protocol 3 gives the OpenVPN caption.
                        settingsListItem.setCaption(vpnFragment.getString(protocol != 0 ? protocol != 1 ? (protocol == 2 || protocol == 3) ? R.string.vpn_setting_protocol_option_openvpn : 0 : R.string.vpn_setting_protocol_option_ikev2 : R.string.vpn_setting_protocol_option_auto));
                    }
                }
                // The restore button shows only on tier 1 with account linking available. It is
                // skipped when the fragment holds no restore button.
                boolean showRestore = accountLinkAvailable && tier == 1;
                View restoreView = vpnFragment.restorePurchaseButton;
                if (restoreView != null) {
                    restoreView.setVisibility(showRestore ? 0 : 8);
                }
                // A pending action completes on the first state that gets this far. It is then
                // cleared, so later states do not complete it again.
                PendingAction pendingAction = vpnFragment.pendingAction;
                if (pendingAction != null) {
                    pendingAction.complete();
                    vpnFragment.pendingAction = null;
                    return;
                }
                return;
            case 11:
                Function1 resultHandler = (Function1) target;
                int defaultKey = RequestRegistry.Keys.DEFAULT;
                // The value is handed to the Kotlin function unchanged.
                resultHandler.invoke(value);
                return;
            default:
                // Any kind not listed above lands here. A null set becomes a new empty HashSet, so
                // selectedItems never holds null, and listeners are notified after the field
                // changes on both paths.
                TranslationSettings selectionModel = (TranslationSettings) target;
                Set set = (Set) value;
                if (set == null) {
                    HashSet hashSet = new HashSet();
                    selectionModel.selectedItems = hashSet;
                    selectionModel.notifyChanged();
                    return;
                }
                selectionModel.selectedItems = set;
                selectionModel.notifyChanged();
                return;
        }
    }

    /**
     * Mute sets both channels to volume 0 and unmute sets them to 1, then the flag is recorded on
     * the output. If the player is not prepared or has no media player, nothing changes and the
     * muted flag is left as it was.
     */
    @Override
    public void onMuteChanged(boolean muted) {
        com.opera.ad.view.VideoAdView adView = (com.opera.ad.view.VideoAdView) this.target;
        if (muted) {
            AdVideoPlayer player = adView.player;
            if (player.isPrepared()) {
                VideoOutput output = player.output;
                if (output != null) {
                    // The output must be a MediaPlayerOutput. Any other VideoOutput type throws
                    // ClassCastException.
                    MediaPlayerOutput mediaOutput = (MediaPlayerOutput) output;
                    MediaPlayer mediaPlayer = mediaOutput.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(0.0f, 0.0f);
                        mediaOutput.muted = true;
                    }
                }
            }
        } else {
            AdVideoPlayer player = adView.player;
            if (player.isPrepared()) {
                VideoOutput output = player.output;
                if (output != null) {
                    MediaPlayerOutput mediaOutput = (MediaPlayerOutput) output;
                    MediaPlayer mediaPlayer = mediaOutput.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        mediaOutput.muted = false;
                    }
                }
            }
        }
    }

    @Override
    public boolean matches(String text) {
        // Kind is ignored here. The call goes straight to the target's own matcher.
        return ((TextMatcher) this.target).matches(text);
    }

    @Override
    public Object apply(Object value) {
        // Handed on as a Mapper, the transform kinds map through transform (LiveScoreController's
        // fetch is kind 1); kind 29 maps the suggested sites.
        if (this.kind != 29) {
            return transform(value);
        }
        // The snapshot gets the loader's source and a map capacity derived from the list size,
        // with 10 as the fallback argument. By Kotlin's mapCapacity, 6 sites give 6 / 0.75 + 1 =
        // 9.
        SuggestedSitesLoader loader = (SuggestedSitesLoader) this.target;
        List list = (List) value;
        return new com.opera.android.suggested_sites.SuggestedSites.Snapshot(kotlin.collections.MapsKt.mapCapacity(CommonUtils.collectionSizeOrDefault(list, 10)), loader.source);
    }

    @Override
    public void onResult(Object value) {
        // The cast to ActivityResult fails on any other value type before the function is called.
        Function1 resultHandler = (Function1) this.target;
        ActivityResult result = (ActivityResult) value;
        resultHandler.invoke(result);
    }

    @Override
    public void onSideMarginChanged(boolean hasMargin) {
        ((FadingScrollView) this.target).edgeFader.setHorizontalEnabled(hasMargin);
    }

    @Override
    public long timeToSampleIndex(long timeUs) {
        SeekTable seekTable = (SeekTable) this.target;
        // Microseconds are multiplied by the sample rate, then integer-divided by one million and
        // clamped to 0..sampleCount-1. For example, 1,500,000 us at 44,100 Hz gives 66,150. A time
        // past the end gives the last index.
        return androidx.core.math.MathUtils.clamp((timeUs * seekTable.sampleRate) / 1000000L, 0L, seekTable.sampleCount - 1);
    }

    @Override
    public Object transform(Object value) {
        int kind = this.kind;
        Object target = this.target;
        // As in onChanged, each case returns, so there is no fall-through between kinds.
        switch (kind) {
            case 0:
                ReportUploader uploader = (ReportUploader) target;
                String json = (String) value;
                try {
                    // Keeps the IOException catch below valid.
                    if (false) {
                        throw (IOException) null;
                    }
                    // OkHttp's execute blocks the calling thread until the response arrives. The
                    // response is closed at once because only the send matters. The result is null
                    // whether the call succeeds or throws IOException.
                    okhttp3.OkHttpClient client = NetworkSetup.shared.clientProvider.get();
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    builder.url(uploader.url);
                    // The JSON string is sent as the POST body with the application/json media
                    // type.
                    builder.method("POST", okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json")));
                    client.newCall(builder.build()).execute().close();
                    return null;
                } catch (IOException e) {
                    return null;
                }
            case 1:
                // LiveScoreController.fetchMatches' first step: the live score feed's URIs.
                return ((com.opera.android.live_score.LiveScoreController) target).feedSource.get();
            case 2:
                FeatureListModel featureListModel = (FeatureListModel) target;
                com.google.common.collect.ImmutableList<FeatureEntry> entries = (com.google.common.collect.ImmutableList) value;
                MutableState<com.google.common.collect.ImmutableList<FeatureEntry>> features = featureListModel.features;
                // The new list is written only when it differs from the current value, so
                // observers of the state see no write for an equal list.
                if (!entries.equals(features.getValue())) {
                    features.setValue(entries);
                    return null;
                }
                return null;
            case 3:
                FeatureStatus.Resolver resolver = (FeatureStatus.Resolver) target;
                FeatureEntry.State state = (FeatureEntry.State) value;
                // Ordinal 0 gives DISABLED and ordinal 1 gives ENABLED, each with a usage flag.
                // Any other ordinal gives DISABLED with used false. The usage check passes 2 for
                // ordinal 0 and 1 for ordinal 1.
                int ordinal = state.ordinal();
                boolean used = false;
                FeatureEntry.State disabled = FeatureEntry.State.DISABLED;
                if (ordinal == 0) {
                    FeatureEntry entry = resolver.entry;
                    long id = entry.info.id;
                    UsageHistoryImpl history = resolver.history;
                    UsageStorage storage = history.storage;
                    UsageHistoryImpl.Snapshot snapshot = null;
                    // Only reading the snapshot reference happens under the storage lock. wasUsed
                    // then runs outside the lock on the reference read. A null snapshot counts as
                    // not used.
                    synchronized (UsageStorage.LOCK) {
                        snapshot = storage.snapshot;
                    }
                    if (snapshot != null ? history.wasUsed(id, snapshot, 2) : false) {
                        used = true;
                    }
                    return new FeatureStatus.Result(disabled, used);
                }
                if (ordinal != 1) {
                    return new FeatureStatus.Result(disabled, false);
                }
                FeatureEntry enabledEntry = resolver.entry;
                long enabledId = enabledEntry.info.id;
                UsageHistoryImpl enabledHistory = resolver.history;
                UsageStorage enabledStorage = enabledHistory.storage;
                UsageHistoryImpl.Snapshot enabledSnapshot = null;
                synchronized (UsageStorage.LOCK) {
                    enabledSnapshot = enabledStorage.snapshot;
                }
                if (enabledSnapshot != null ? enabledHistory.wasUsed(enabledId, enabledSnapshot, 1) : false) {
                    used = true;
                }
                return new FeatureStatus.Result(FeatureEntry.State.ENABLED, used);
            // Any kind other than 0 to 3 passes the value to a Callback as a QueryResult and
            // returns null.
            default:
                ((Callback) target).onResult((QueryResult) value);
                return null;
        }
    }

    @Override
    public void onFailure(Exception error) {
        // The exception is not used. Only the stored request goes to the failure handler.
        Fido2ApiHandler.handleFailure((Fido2ApiHandler.Request) this.target);
    }

    @Override
    public void onCountChanged(int count) {
        ((CountingFragment) this.target).countView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public void runAfterFlash(Runnable runnable) {
        FlashHighlighter highlighter = (FlashHighlighter) this.target;
        // When the container is on screen, the runnable is queued and a flash may start. Off
        // screen, it runs at once with no flash.
        if (ViewUtils.isOnScreen(highlighter.container)) {
            highlighter.pendingRunnables.add(runnable);
            // While a flash is running, later runnables only join the queue, so one flash serves
            // them all.
            if (highlighter.animating) {
                return;
            }
            // The animator runs 0 to 1 and back to 0 over 600 ms.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f);
            animator.setDuration(600L);
            Context context = highlighter.targetView.getContext();
            int accentColor = ThemeColors.getAccentColor(context);
            int textColor = ThemeColors.getTextColor(context).getDefaultColor();
            // Colours come from the context's theme: the accent, the default text colour, and the
            // tertiary text colour with black_38 as fallback. The update listener blends among
            // them using ArgbEvaluator.
            int tertiaryColor = ThemeAttributes2.resolveColorStateList(context, android.R.attr.textColorTertiary, R.color.black_38).getDefaultColor();
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            animator.addUpdateListener(new FlashUpdateListener(highlighter, argbEvaluator, tertiaryColor, accentColor, textColor));
            animator.addListener(new FlashEndListener(highlighter));
            // Set before start, so a call arriving during the flash sees animating and does not
            // start a second animator.
            highlighter.animating = true;
            animator.start();
            return;
        }
        runnable.run();
    }

    public Object beginDbTransaction() {
        ((SQLiteDatabase) this.target).beginTransaction();
        return null;
    }

    @Override
    public void invoke(Object value) {
        // Kind 16 reports the stored playback error to each listener it is given. Other kinds
        // report the stored media item as a transition with reason 2.
        switch (this.kind) {
            case 16:
                com.google.android.exoplayer2.PlaybackException playbackError = (com.google.android.exoplayer2.PlaybackException) this.target;
                com.google.android.exoplayer2.Player.Listener errorListener = (com.google.android.exoplayer2.Player.Listener) value;
                errorListener.onPlayerError(playbackError);
                return;
            default:
                MediaItem mediaEntry = (MediaItem) this.target;
                com.google.android.exoplayer2.Player.Listener transitionListener = (com.google.android.exoplayer2.Player.Listener) value;
                transitionListener.onMediaItemTransition(mediaEntry, 2);
                return;
        }
    }

    @Override
    public boolean isEmpty() {
        com.opera.android.settings.ListSettingsFragment fragment = (com.opera.android.settings.ListSettingsFragment) this.target;
        // The list counts as empty only when the adapter has no items and no item is pending in
        // the editor. A pending new entry therefore keeps it from counting as empty.
        return fragment.adapter.items.isEmpty() && fragment.editor.pendingItem == null;
    }

    @Override
    public FeedItem createItem(FeedEntry feedEntry) {
        com.opera.android.feed.FeedSection section = (ArticleSection) this.target;
        // The item is built from the entry and the section's item context. An entry that is not an
        // ArticleEntry2 throws ClassCastException.
        return new ArticleItem2((ArticleEntry2) feedEntry, section.itemContext);
    }

    @Override
    public void onCheckedChanged(StatusButtonCheckable statusButtonCheckable) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 23 writes a single preference. Every other kind treats the target as a clear-data
        // category item of its owning dialog.
        switch (kind) {
            case 23:
                ((BannerSettingsFragment) target).prefs.putInt(statusButtonCheckable.isChecked() ? 1 : 0, "banner_auto_accept");
                return;
            default:
                // Collects the categories of every checked item in the dialog, in the dialog's
                // order, then saves them joined as one string and closes the dialog. With none
                // checked, an empty array is joined.
                ClearDataOnExitDialog.CategoryItem item = (ClearDataOnExitDialog.CategoryItem) target;
                int dialogId = ClearDataOnExitDialog.DIALOG_ID;
                ClearDataOnExitDialog dialog = item.owner;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = dialog.items.iterator();
                while (iterator.hasNext()) {
                    ClearDataOnExitDialog.CategoryItem categoryItem = (ClearDataOnExitDialog.CategoryItem) iterator.next();
                    if (categoryItem.checkbox.isChecked()) {
                        arrayList.add(categoryItem.category);
                    }
                }
                // An array sized to the list lets toArray fill it in place rather than allocate
                // another.
                ClearCategory.Option[] categories = new ClearCategory.Option[arrayList.size()];
                dialog.prefs.putString("exit_clear_data_categories", ExitDialogOptions.joinNames((ClearCategory.Option[]) arrayList.toArray(categories)));
                dialog.closeDialog();
                return;
        }
    }

    @Override
    public void invokeListener(Object listener, SparseKeySet eventFlags) {
        PlaybackPlayer player = (PlaybackPlayer) this.target;
        PlaybackPlayer.EventListener eventListener = (PlaybackPlayer.EventListener) listener;
        // The raw flag set is wrapped in an EventSet, so each listener gets the player and the
        // events together.
        eventListener.onEvents(player, new PlaybackPlayer.EventSet(eventFlags));
    }

    @Override
    public Object read(PropertyKey propertyKey) {
        // The key is ignored, and the switch's checked flag is returned boxed as the value.
        return ((BigSwitchButton) this.target).checked;
    }

    public void onInput(com.opera.android.ui.DialogQueue.Entry entry, String text) {
        InputCollector collector = (InputCollector) this.target;
        // A non-null text is appended to the collector's entries. A null text adds nothing.
        if (text != null) {
            collector.entries.add(text);
        } else {
            int dialogId = InputCollector.DIALOG_ID;
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((MonitorSplitInstallSession) this.target).onStateUpdate((com.google.android.play.core.splitinstall.SplitInstallSessionState) value);
    }

    @Override
    public void execute(Context context, com.opera.android.favorites.FavoriteItem favorite) {
        // Creates a home screen shortcut from the favourite's title, URL and icon, then finishes
        // the action with true.
        com.opera.android.favorites.FavoritesController.ItemActions actions = (com.opera.android.favorites.FavoritesController.ItemActions) this.target;
        String title = favorite.getTitle();
        String url = favorite.getUrl();
        String iconPath = favorite.getIconPath();
        Bitmap bitmap;
        // TextUtils.isEmpty covers both null and an empty path. In either case the shortcut is
        // made without a bitmap.
        if (TextUtils.isEmpty(iconPath)) {
            bitmap = null;
        } else {
            BitmapHolder bitmapHolder = new BitmapHolder();
            int iconSize = com.opera.android.webapps.ShortcutHelper.getIconSize(context);
            // The icon is decoded at ShortcutHelper's icon size in both dimensions into the
            // holder. The decode handle is closed before the bitmap is read from the holder.
            com.opera.android.utilities.BitmapLoader.Handle handle = com.opera.android.utilities.BitmapLoader.decode(iconPath, iconSize, iconSize, 0, bitmapHolder);
            if (handle != null) {
                com.opera.android.utilities.BitmapLoader.close(handle);
            }
            bitmap = bitmapHolder.bitmap;
        }
        HomeScreenShortcut shortcut = new HomeScreenShortcut(title, url, bitmap);
        com.opera.android.webapps.ShortcutHelper.addShortcut(shortcut);
        actions.finishAction(favorite, true);
    }

    @Override
    public boolean test(Object value) {
        // The candidate check is delegated to the manager's static accepts with this target as the
        // manager.
        return SuggestedSitesManager.accepts((SuggestedSitesManager) this.target, (SiteCandidate) value);
    }
}
