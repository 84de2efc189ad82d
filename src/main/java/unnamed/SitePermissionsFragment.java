/*
 * Per-site settings page for the URL given at construction, showing stored data, site permissions,
 * ad and tracker blocking exclusions, an external-app switch and a web3 network choice. onAttach
 * creates walletNetworks before onCreateView fills root, and every refresh and update method reads
 * its views through root, so they only work between onCreateView and onDestroyView. Button clicks
 * and clicks on each permission row all come back to onClick, which tells them apart by view id or
 * by parent container. ReloadListener is registered on the event bus for that same window and
 * rebuilds the sections when sites change.
 */
package unnamed;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.BaseSettingsNewFragment;
import J.N;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.BrowserDataManager;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.settings.SettingsStatusView;
import com.opera.android.settings.StatusButton;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.UiDialogFragment;
import com.opera.android.wallet.CoinType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import com.google.common.eventbus.Subscribe;

public final class SitePermissionsFragment extends TitledSettingsFragment implements View.OnClickListener {

    public final String siteUrl;

    /**
     * Set at the end of onCreateView from the hosting BrowserActivity, null when none is found;
     * updateExternalAppState reads its preferences only when it is set.
     */
    public ExternalAppHandler browserStore;

    public View root;
    /**
     * Recreated in each onCreateView and cleared in onDestroyView; refreshPermissions refills it
     * and builds the permission rows from it.
     */
    public PermissionListAdapter permissionsAdapter;

    public final ReloadListener reloadListener = new ReloadListener();

    public OperaSwitch externalAppSwitch;
    /**
     * Last external-app info handed to updateExternalAppState, or null; updateOpenInAppIcon shows
     * its icon only when its url matches siteUrl.
     */
    public ExternalAppHandler.ExternalAppInfo openInAppInfo;

    /**
     * Created in onAttach, which runs before onCreateView, because refreshWeb3Network and the
     * network picker both need it.
     */
    public AppGlobals walletNetworks;

    public SitePermissionsFragment(String siteUrl) {
        super(com.browser.operb.R.string.per_site, 0);
        this.siteUrl = siteUrl;
    }

    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup container) {
        root = inflater.inflate(com.browser.operb.R.layout.per_site, container);

        FadingScrollView scrollView = root.findViewById(com.browser.operb.R.id.fading_scroll_view);
        SideMarginContainer sideMarginContainer = root.findViewById(com.browser.operb.R.id.side_margin_container);
        sideMarginContainer.listener = new ScrollViewMarginListener(scrollView, 16);

        SettingsStatusView siteUrlView = root.findViewById(com.browser.operb.R.id.site_name);
        siteUrlView.binding.caption.setText(BrowserUtils.getHostString(siteUrl));
        siteUrlView.binding.iconEnd.setOnClickListener(new ClickHandler8(this, 1));

        permissionsAdapter = new PermissionListAdapter(requireContext(), siteUrl);
        // The stored-data usage arrives later; it is dropped while the fragment has no root view.
        BrowserDataManager.CookiesAndLocalStorageUsageCallback usageCallback = (originsList, sizeBytes, fetched) -> {
            if (root != null) {
                // Only the number of origins reaches updateStoredData; together with the byte size
                // it decides whether the clear-data button is enabled.
                updateStoredData(originsList.length, sizeBytes, fetched);
            }
        };
        N.MOJ0_F$K(usageCallback, siteUrl, true);
        // Registered only after root and the adapter exist, because the listener's refreshes read
        // both; onDestroyView unregisters it.
        EventBus.register(reloadListener);

        refreshWeb3Network();
        refreshPermissions();

        root.findViewById(com.browser.operb.R.id.clear_permissions_button).setOnClickListener(this);
        root.findViewById(com.browser.operb.R.id.clear_data_button).setOnClickListener(this);

        OperaSwitch adBlockSwitch = root.findViewById(com.browser.operb.R.id.adblock_exclude_site);
        String adBlockHost = UrlUtils.getHost(siteUrl);
        // The switch is on when bit 1 of the returned flags is set; flags of 3 check both this and
        // the tracker switch below, and a null host counts as 0, leaving both off.
        adBlockSwitch.setChecked(((adBlockHost == null ? 0 : N.M$NXlYYm(adBlockHost, false)) & 1) == 1);
        // Built with the same value, 1, that the check above tests; the tracker switch pairs value
        // 2 with its own test the same way.
        adBlockSwitch.listener = new SwitchCheckedListener3(siteUrl, 1);

        OperaSwitch trackerBlockingSwitch = root.findViewById(com.browser.operb.R.id.tracker_blocking_exclude_site);
        String trackerBlockingHost = UrlUtils.getHost(siteUrl);
        trackerBlockingSwitch.setChecked(((trackerBlockingHost == null ? 0 : N.M$NXlYYm(trackerBlockingHost, false)) & 2) == 2);
        trackerBlockingSwitch.listener = new SwitchCheckedListener3(siteUrl, 2);

        externalAppSwitch = root.findViewById(com.browser.operb.R.id.external_app_switch);
        // Sites matching an app host are shown switched on and disabled, with no listener
        // attached, so they cannot be turned off here.
        if (SocialAppLink.matchesAppHost(siteUrl)) {
            externalAppSwitch.setCheckedSilently(true);
            externalAppSwitch.setEnabled(false);
        } else {
            externalAppSwitch.listener = new ExternalAppSwitchListener(this);
        }
        // Runs before browserStore is assigned below, so on a first view, while browserStore is
        // still null, the stored open-in-app count is not consulted and the state rests on the
        // permission alone.
        updateExternalAppState(null);

        BrowserActivity browserActivity = root == null ? null : ViewUtils.findBrowserActivity(root.getContext());
        browserStore = browserActivity != null ? browserActivity.getExternalAppHandler() : null;
        if (browserStore != null) {
            // Resolution is asynchronous and is started only when a BrowserActivity hosts the
            // view.
            browserStore.resolveAsync(siteUrl, new DispatchCallback5(this, 11));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        walletNetworks = new AppGlobals(context);
    }

    @Override
    public final void onDestroyView() {
        // Unregistering first keeps the reload listener from refreshing views that are being torn
        // down.
        EventBus.unregister(reloadListener);

        super.onDestroyView();

        // Nulling root makes a late usage callback drop its result instead of touching a destroyed
        // view.
        root = null;
        permissionsAdapter = null;
    }

    public static final int DEFAULT_FLAG = 0;

    public final class ReloadListener {
        @Subscribe
        public void onDataChanged(SitesChangedEvent event) {
            refreshWeb3Network();
            refreshPermissions();
        }
    }

    /**
     * Closes the page once nothing is left to show: clear-data is disabled because no usage was
     * reported, and the permissions container is hidden because refreshPermissions found no rows.
     */
    public final void closeIfEmpty() {
        boolean clearDataButtonEnabled = root.findViewById(com.browser.operb.R.id.clear_data_button).isEnabled();
        boolean permissionsContainerVisible = root.findViewById(com.browser.operb.R.id.permissions_container).getVisibility() == View.VISIBLE;
        if (!clearDataButtonEnabled && !permissionsContainerVisible) {
            close();
        }
    }

    /**
     * Stores appInfo, then sets the external-app switch. App-host sites skip the switch and show
     * the app icon. Otherwise the switch is enabled when an app was resolved, EXTERNAL_APPS is
     * GRANTED, or the stored count for the sanitized URL is positive, and it is checked only when
     * the permission is also granted. Example: no app, not granted, count 2 gives an enabled,
     * unchecked switch.
     */
    public final void updateExternalAppState(ExternalAppHandler.ExternalAppInfo appInfo) {
        openInAppInfo = appInfo;

        if (SocialAppLink.matchesAppHost(siteUrl)) {
            updateOpenInAppIcon(true);
            return;
        }

        boolean alwaysOpenExternalAppSiteEnabled =
                PermissionManager.instance.getPermission(
                        PermissionType.EXTERNAL_APPS, siteUrl,
                        false) == Permission.GRANTED;
        int externalAppCount = 0;
        if (browserStore != null) {
            // The count is keyed by sanitized URL, the same key form that the clear-data click
            // removes from the open_in_app_count preferences.
            externalAppCount = browserStore.preferences.get()
                    .getInt(BrowserUtils.getSanitizedUrl(Uri.parse(siteUrl)), 0);
        }

        boolean activateSwitch = appInfo != null || alwaysOpenExternalAppSiteEnabled || externalAppCount > 0;
        externalAppSwitch.setEnabled(activateSwitch);
        externalAppSwitch.setCheckedSilently(activateSwitch && alwaysOpenExternalAppSiteEnabled);
        updateOpenInAppIcon(alwaysOpenExternalAppSiteEnabled);
    }

    /**
     * Enables clear-data when either the count or the byte size is positive; hasTemporaryQuota
     * switches to the short size format and the more-than wording. After a clear, (0, 0, false)
     * disables the button and shows the plain size string.
     */
    public final void updateStoredData(int downloadSize, long storageSize, boolean hasTemporaryQuota) {
        root.findViewById(com.browser.operb.R.id.clear_data_button).setEnabled(downloadSize > 0 || storageSize > 0L);

        StatusButton storedDataButton = root.findViewById(com.browser.operb.R.id.stored_data);
        Context context = storedDataButton.getContext();
        Object[] stringArgs = new Object[]{
                hasTemporaryQuota
                        ? StringUtils.formatShortSize(context, storageSize)
                        : StringUtils.formatSize(context, storageSize)
        };
        String s = hasTemporaryQuota
                ? getString(com.browser.operb.R.string.more_than_stored_data, stringArgs)
                : getString(com.browser.operb.R.string.stored_data, stringArgs);
        storedDataButton.setStatus(s);
    }

    @Override
    public final void onClick(View v) {
        // Two site-level calls run, then PermissionManager clears the site; the permission rows
        // themselves are not rebuilt in this branch.
        if (v.getId() == com.browser.operb.R.id.clear_permissions_button) {
            N.MaOW0yoz(siteUrl);

            N.M3WHFAwg(siteUrl);

            PermissionManager.instance.clearSite(siteUrl);

            // The snackbar queue is taken from the activity before closeIfEmpty, which may close
            // the page, so the toast can still be enqueued afterwards.
            RequestQueue requestQueue = ((BrowserActivity2) requireActivity()).uiController.snackbarQueue;
            closeIfEmpty();
            requestQueue.enqueue(new ToastRequest(com.browser.operb.R.string.site_permissions_reset, 2500));
            return;
        }

        if (v.getId() == com.browser.operb.R.id.clear_data_button) {
            BrowserDataManager.requestSiteData(siteUrl, true);

            // Also drops this site's open-in-app count, so the external-app switch no longer
            // counts earlier openings.
            requireContext().getSharedPreferences("open_in_app_count", Context.MODE_PRIVATE).edit().remove(BrowserUtils.getSanitizedUrl(Uri.parse(siteUrl))).apply();

            // Updates the row at once with zero usage rather than waiting for a new usage result.
            updateStoredData(0, 0L, false);

            RequestQueue requestQueue = ((BrowserActivity2) requireActivity()).uiController.snackbarQueue;
            closeIfEmpty();
            requestQueue.enqueue(new ToastRequest(com.browser.operb.R.string.browsing_data_cleared, 2500));
            return;
        }

        if (v.getId() == com.browser.operb.R.id.web3_network_button) {
            Web3NetworkPicker.show(requireContext(), walletNetworks, siteUrl, new NetworkSelectionCallback(this, 0));
            return;
        }

        // Any other click is a permission row only if its parent is the permissions container
        // filled by refreshPermissions; the row's tag is a Pair whose first item is the
        // PermissionType.
        View parent = (View) v.getParent();
        if (parent != null && parent.getId() == com.browser.operb.R.id.permissions_container) {
            Pair<?, ?> settingTag = (Pair<?, ?>) v.getTag();
            PermissionType permissionType = (PermissionType) settingTag.first;
            ArrayList<Permission> availablePermissions = new ArrayList<>(Arrays.asList(NotificationBuilder2.getAvailablePermissions(permissionType)));
            String hostString = BrowserUtils.getHostString(siteUrl);
            StatusButton anchor = (StatusButton) v;

            RequestQueue requestQueue = CommonUtils.getRequestQueue(requireContext());

            UiDialogFragment.DialogRequestAdapter builder = PopupMenuFragment.createBuilder(requireContext());
            PopupMenuFragment menuFragment = (PopupMenuFragment) builder.mOwner;
            menuFragment.itemClickListener = new PermissionMenuClickListener(
                    this, availablePermissions,
                    permissionType, anchor, hostString);

            OptionMenu menu = menuFragment.menuHelper;
            Permission currentPermission = NotificationBuilder2.getCurrentPermission(siteUrl, permissionType);
            // Menu item ids are indices into availablePermissions, which the click listener also
            // holds; indexOf returns -1 when the current permission is not offered, and then no
            // item is checked.
            int checkedId = availablePermissions.indexOf(currentPermission);
            for (int id = 0; id < availablePermissions.size(); ++id) {
                Permission permission = availablePermissions.get(id);
                CharSequence permissionString =
                        NotificationBuilder2.getPermissionLabel(requireContext(),
                                permissionType,
                                permission, hostString);
                MenuItem menuItem = menu.add(PERMISSIONS_MENU_GROUP_ID, id, 0, permissionString);
                menuItem.setChecked(id == checkedId);
            }
            menu.setHeaderTitle(NotificationBuilder2.getPermissionTitle(requireContext(), permissionType));
            // Making the group exclusive gives the permission items single-choice radio behaviour.
            menu.setGroupCheckable(PERMISSIONS_MENU_GROUP_ID, true, true);

            requestQueue.enqueue(builder);
        }
    }

    /**
     * Shows the resolved app's icon, wrapped in a single-layer badge, only when app info is known,
     * belongs to this exact URL and always-open is on; otherwise it shows the tinted open-in-new
     * icon. The title doubles as content description and tooltip.
     */
    public final void updateOpenInAppIcon(boolean alwaysOpenInAppEnabled) {
        SettingsStatusView siteUrlView = root.findViewById(com.browser.operb.R.id.site_name);

        Drawable icon;
        String title;

        if (openInAppInfo != null && openInAppInfo.url.equals(siteUrl) && alwaysOpenInAppEnabled) {
            LayerDrawable d = new LayerDrawable(new Drawable[] { openInAppInfo.icon });
            d.setId(0, 0);
            icon = new BadgeDrawable(d, 0);
            title = getString(com.browser.operb.R.string.menu_open_in_app);
        } else {
            icon = DrawableUtils2.getDrawable(getContext(), com.browser.operb.R.drawable.ic_material_open_in_new);
            DrawableUtils.tintDrawableList(icon, ThemeColors.getControlNormalColors(getContext()));
            title = getString(com.browser.operb.R.string.open_in_new_tab_tooltip);
        }

        SettingsStatusBinding binding = siteUrlView.binding;
        binding.iconEnd.setImageDrawable(icon);
        View statusIcon = binding.iconEnd;
        statusIcon.setContentDescription(title);
        TooltipHelper.applyTooltip(0, statusIcon, title);
    }

    /**
     * Rebuilds the permission section from scratch: the adapter is refilled, old rows are removed,
     * and each row is created without a reused view and wired to onClick. With no permissions the
     * header, container and clear button are hidden, and closeIfEmpty reads that as empty.
     */
    public final void refreshPermissions() {
        permissionsAdapter.clear();
        permissionsAdapter.addAll(NotificationBuilder2.getSitePermissions(
                false,
                true, permissionsAdapter.host,
                NotificationBuilder2.SITE_PERMISSION_TYPES));

        LayoutDirectionLinearLayout permissions = root.findViewById(com.browser.operb.R.id.permissions_container);
        permissions.removeAllViews();
        int count = permissionsAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            View addedView = permissionsAdapter.getView(i, null, permissions);
            permissions.addView(addedView);
            addedView.setOnClickListener(this);
        }
        final boolean hasPermissions = (count > 0);
        final int visibility = (hasPermissions ? View.VISIBLE : View.GONE);
        root.findViewById(com.browser.operb.R.id.permissions_header).setVisibility(visibility);
        root.findViewById(com.browser.operb.R.id.permissions_container).setVisibility(visibility);
        root.findViewById(com.browser.operb.R.id.clear_permissions_button).setVisibility(visibility);
    }

    /**
     * Shows the web3 header and button only for supported sites, but sets the status text either
     * way: the name of the coin type walletNetworks returns for the site, or, when that is null,
     * the auto label with the ETH name in brackets.
     */
    public final void refreshWeb3Network() {
        final boolean supported = Web3NetworkPicker.isSupported(siteUrl);

        final int visibility = supported ? View.VISIBLE : View.GONE;
        root.findViewById(com.browser.operb.R.id.web3_network_header).setVisibility(visibility);
        StatusButton buttonView = root.findViewById(com.browser.operb.R.id.web3_network_button);
        buttonView.setVisibility(visibility);

        CoinType coinType = walletNetworks.getCoinType(N.MpCt7siL(siteUrl));
        String network;
        if (coinType != null) {
            network = getString(coinType.getNameRes());
        } else {
            network = String.format(Locale.getDefault(),
                    "%s (%s)",
                    getString(com.browser.operb.R.string.web3_network_auto),
                    getString(CoinType.ETH.getNameRes()));
        }
        buttonView.setStatus(network);
        buttonView.setOnClickListener(this);
    }

    /**
     * Menu group holding the permission items; onClick makes it single-choice.
     */
    private static final int PERMISSIONS_MENU_GROUP_ID = 1;

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The toolbar's search action opens the settings search, as on the other settings pages.
        return () -> FragmentRequest.forClass(SettingsSearchFragment.class).showOn(requireContext());
    }
}
