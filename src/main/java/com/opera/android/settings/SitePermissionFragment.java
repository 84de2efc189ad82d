/*
 * Lists the sites that have a setting for one permission type, with a control for that type's
 * default and a footer button that resets permissions. inflateContainer binds the layout and
 * chooses either a multi-choice status button or an on/off switch for the default. onViewCreated
 * runs updateVisibility and registers on the event bus. A SitesChangedEvent reapplies the current
 * search filter and calls updateVisibility again with the last setEmpty flag. Notifications get no
 * default control at all.
 */
package com.opera.android.settings;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.ButtonBarLayout;
import com.opera.android.custom_views.OperaSwitch;

import unnamed.ButtonBinding;
import unnamed.ClickListenerC;
import unnamed.EventBus;
import unnamed.NotificationBuilder2;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.SearchExpandListener;
import unnamed.SearchTextListener;
import unnamed.SitePermissionBinding;
import unnamed.SitesChangedEvent;
import com.google.common.eventbus.Subscribe;
import unnamed.SwitchPermissionListener;
import unnamed.ViewFinder;

public final class SitePermissionFragment extends BaseBrowserFragment
        implements SitePermissionsAdapter.SitePermissionsListener {
    /**
     * The permission type shown; it decides which default control appears and which of the web3 or
     * protected-media rows is visible.
     */
    public final PermissionType permissionOrigin;

    public SitePermissionBinding binding;
    public ButtonBinding footerBinding;

    public MenuItem menuItem;

    public SitePermissionsAdapter permissionAdapter;

    /**
     * Last flag given to updateVisibility, reused when sites change so an event keeps the same
     * empty-state layout.
     */
    public boolean allowEmptyState;
    public final PermissionChangeListener permissionChangeListener = new PermissionChangeListener();

    private static BaseBrowserFragment.Config createConfig(int permissionTypeTitle) {
        BaseBrowserFragment.Config.Builder builder = BaseBrowserFragment.Config.Builder.forMenu(5);
        BaseBrowserFragment.Config config = builder.config;
        config.titleRes = permissionTypeTitle;
        config.menuRes = R.menu.toolbar_search;
        // Reserves the bottom container that inflateBottomContainer fills with the reset button.
        builder.setBottomContainer(1, true);
        return config;
    }

    public SitePermissionFragment(
            int permissionTypeTitle, PermissionType permissionOrigin) {
        super(createConfig(permissionTypeTitle));
        this.permissionOrigin = permissionOrigin;
    }

    @Override
    public void inflateBottomContainer(LayoutInflater inflater, ViewGroup container) {
        // Only the primary button is used, labelled as reset, and the secondary one is hidden.
        footerBinding = ButtonBinding.inflate(inflater, container);
        ((MaterialButton) footerBinding.primaryButton).setText(R.string.site_settings_reset_permissions);
        ((MaterialButton) footerBinding.primaryButton).setOnClickListener(new ClickListenerC(this, 19));
        ((MaterialButton) footerBinding.secondaryButton).setVisibility(View.GONE);
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup container) {
        permissionAdapter = new SitePermissionsAdapter(getContext(), permissionOrigin, this);

        // Inflated with attachToRoot false and then added, so v is the inflated root itself, which
        // is later cast to LinearLayout.
        View v = inflater.inflate(R.layout.site_settings_permission, container, false);
        container.addView(v);

        // Each lookup records its id so a missing view can be reported by name
        int missingId = R.id.all_sites_site_permission_list;
        // Example: if every view is present except the web3 row, missingId holds
        // site_settings_web3 when the chain falls through, and the exception names that id.
        RecyclerView permissionList =
                (RecyclerView) ViewFinder.findChildViewById(v, R.id.all_sites_site_permission_list);
        if (permissionList != null) {
            missingId = R.id.permission_default;
            StatusButton defaultButton = (StatusButton) ViewFinder.findChildViewById(v, R.id.permission_default);
            if (defaultButton != null) {
                missingId = R.id.permission_default_switch;
                OperaSwitch defaultSwitch =
                        (OperaSwitch) ViewFinder.findChildViewById(v, R.id.permission_default_switch);
                if (defaultSwitch != null) {
                    LinearLayout layout = (LinearLayout) v;
                    missingId = R.id.site_settings_protected_media_identifiers;
                    StatusButton protectedMediaButton = (StatusButton) ViewFinder.findChildViewById(v,
                            R.id.site_settings_protected_media_identifiers);
                    if (protectedMediaButton != null) {
                        missingId = R.id.site_settings_web3;
                        StatusButton web3Button = (StatusButton) ViewFinder.findChildViewById(v, R.id.site_settings_web3);
                        if (web3Button != null) {
                            missingId = R.id.top_divider;
                            View topDivider = ViewFinder.findChildViewById(v, R.id.top_divider);
                            if (topDivider != null) {
                                // The root layout is passed twice, and the binding's container is
                                // the one that receives the layout transition.
                                binding = new SitePermissionBinding(layout, permissionList, defaultButton,
                                        defaultSwitch, layout, protectedMediaButton, web3Button, topDivider);

                                // The interpolator covers both CHANGE_APPEARING and
                                // CHANGE_DISAPPEARING, so siblings shift smoothly when
                                // updateVisibility shows or hides rows.
                                LayoutTransition transition = new LayoutTransition();
                                var interpolator = new AccelerateDecelerateInterpolator();
                                transition.setInterpolator(LayoutTransition.CHANGE_APPEARING, interpolator);
                                transition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, interpolator);
                                binding.container.setLayoutTransition(transition);

                                // At most one of the web3 and protected-media rows is shown,
                                // matching the permission type.
                                if (permissionOrigin == PermissionType.WEB3) {
                                    binding.web3.setVisibility(View.VISIBLE);
                                } else if (permissionOrigin == PermissionType.PROTECTED_MEDIA_IDENTIFIER) {
                                    binding.protectedMediaIdentifiers.setVisibility(View.VISIBLE);
                                }

                                binding.permissionList.setLayoutManager(new LinearLayoutManager(getContext()));
                                binding.permissionList.setAdapter(permissionAdapter);

                                // Types that allow a default grant and have more than two options
                                // get a status button whose menu offers ASK, GRANTED and DENIED.
                                // Other types that are not notifications get a switch, and
                                // notifications get neither. updateVisibility repeats the same
                                // test to pick which control it toggles.
                                if (permissionOrigin != PermissionType.NOTIFICATIONS) {
                                    if (SettingsManager.allowsDefaultGrant(permissionOrigin)
                                            && NotificationBuilder2.getPermissionOptions(permissionOrigin).length > 2) {
                                        var button = binding.permissionDefault;
                                        bindDefaultButton(button);

                                        // The menu always offers these three fixed choices, not
                                        // the type's own option list.
                                        Permission[] options = new Permission[] {
                                                Permission.ASK, Permission.GRANTED, Permission.DENIED};
                                        button.setOnClickListener(new PermissionMenuClickListener(this, options, button));

                                        binding.permissionDefaultSwitch.setVisibility(View.GONE);
                                    } else {
                                        var switchView = binding.permissionDefaultSwitch;
                                        bindDefaultSwitch(switchView);

                                        switchView.listener = new SwitchPermissionListener(this, switchView);

                                        binding.permissionDefault.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.permissionDefault.setVisibility(View.GONE);
                                    binding.permissionDefaultSwitch.setVisibility(View.GONE);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public void onToolbarMenuReady(MenuBuilder menu) {
        menuItem = menu.findItem(R.id.search);
        var searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.actionbar_search_button));
        searchView.setOnQueryTextListener(new SearchTextListener(this));
        // The expand listener receives the toolbar menu along with the fragment.
        menuItem.setOnActionExpandListener(new SearchExpandListener(this, menu));
    }

    @Override
    public void onDismissRequested(boolean swipe) {
        var menuItem = this.menuItem;
        // A back request first collapses an open search field; only a later one dismisses the
        // fragment.
        if (menuItem != null && menuItem.isActionViewExpanded()) {
            menuItem.collapseActionView();
            return;
        }
        dismissSelf();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first pass uses setEmpty false; registration comes after it because the listener
        // also calls updateVisibility, which needs binding.
        updateVisibility(false /* setEmpty */);
        EventBus.register(permissionChangeListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, so no event arrives once the view is gone.
        EventBus.unregister(permissionChangeListener);
        super.onDestroyView();
    }

    /**
     * Search is shown only when the adapter has items. A true setEmpty hides the default control,
     * both extra rows, the top divider and the footer.
     */
    public final void updateVisibility(boolean setEmpty) {
        allowEmptyState = setEmpty;

        MenuItem menuItem = findMenuItem(R.id.search);
        menuItem.setVisible(permissionAdapter.getItemCount() > 0);

        int isNotNotification = permissionOrigin != PermissionType.NOTIFICATIONS ? 1 : 0;
        // Example: for NOTIFICATIONS the result is always GONE; for WEB3 with setEmpty false it is
        // VISIBLE.
        int isDefaultVisible =
                (isNotNotification == 0 || setEmpty) ? View.GONE : View.VISIBLE;

        // Only the control chosen in inflateContainer is toggled; the other one stays GONE from
        // that point.
        if (SettingsManager.allowsDefaultGrant(permissionOrigin)
                && NotificationBuilder2.getPermissionOptions(permissionOrigin).length > 2) {
            binding.permissionDefault.setVisibility(isDefaultVisible);
        } else {
            binding.permissionDefaultSwitch.setVisibility(isDefaultVisible);
        }

        // The web3 row is visible only for WEB3 when setEmpty is false; protected media follows
        // the same rule for its own type.
        int isWeb3Visible =
                (permissionOrigin == PermissionType.WEB3 && isNotNotification != 0 && !setEmpty) ? View.VISIBLE
                                                                                                 : View.GONE;
        binding.web3.setVisibility(isWeb3Visible);

        int isSMIVisible = (permissionOrigin == PermissionType.PROTECTED_MEDIA_IDENTIFIER && isNotNotification != 0 && !setEmpty)
                ? View.VISIBLE
                : View.GONE;
        binding.protectedMediaIdentifiers.setVisibility(isSMIVisible);

        boolean isEmpty = permissionAdapter.getItemCount() == 0;
        // The top divider needs a type other than notifications, at least one site, and setEmpty
        // false. For example, WEB3 with zero sites hides it.
        boolean showTopDivider = isNotNotification != 0 && !isEmpty
                && !setEmpty;
        binding.topDivider.setVisibility(showTopDivider ? View.VISIBLE : View.GONE);

        // The footer bar holding the reset button is shown only when the list has sites and
        // setEmpty is false.
        boolean showBottomDivider = !isEmpty && !setEmpty;
        ((ButtonBarLayout) footerBinding.buttonBar).setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
    }

    public final void bindDefaultButton(StatusButton button) {
        Context context = getContext();
        PermissionType permType = permissionOrigin;
        // The caption and status text both come from NotificationBuilder2, using the current
        // default state from the permission settings.
        button.setCaption(NotificationBuilder2.getPermissionTitle(context, permType));

        var manager = PermissionManager.instance.settings;
        Permission grant = manager.getPermissionState(permType);
        button.setStatus(NotificationBuilder2.getPermissionStatus(getContext(), permType, grant, null));
    }

    public final void bindDefaultSwitch(OperaSwitch switchView) {
        Context context = getContext();
        PermissionType permType = permissionOrigin;
        switchView.setCaption(NotificationBuilder2.getPermissionTitle(context, permType));

        var manager = PermissionManager.instance.settings;
        Permission grant = manager.getPermissionState(permType);
        switchView.setStatusText(NotificationBuilder2.getPermissionStatus(getContext(), permType, grant, null));

        // If the options include DENIED, the switch is on for any state except DENIED, so ASK
        // shows as on. Otherwise it is on only for GRANTED.
        Permission[] options = NotificationBuilder2.getPermissionOptions(permType);

        boolean isBlocked = false;
        for (Permission option : options) {
            if (option == Permission.DENIED) {
                isBlocked = true;
                break;
            }
        }

        if (isBlocked) {
            switchView.setChecked(grant != Permission.DENIED);
        } else {
            switchView.setChecked(grant == Permission.GRANTED);
        }
    }

    public final class PermissionChangeListener {
        @Subscribe
        public void onPermissionsChanged(SitesChangedEvent event) {
            // The current query is reapplied so the filtered list reflects the changed sites.
            permissionAdapter.applyFilter(permissionAdapter.query);

            updateVisibility(allowEmptyState);
        }
    }
}
