/*
 * Shows the main menu as a full panel fragment with a toolbar instead of a sheet. The base
 * fragment inflates the toolbar container layout and its menu resource, and onCreateHeader
 * inflates the shared menu content into it, adjusts the header spacing and starts the content
 * controller. The toolbar exit item reflects the loading flag, but only once both the header and
 * the toolbar menu exist, and these can arrive in either order. Toolbar clicks report an event and
 * then either post an exit request or open settings.
 */
package com.opera.android.mainmenu;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingScrollView;

import unnamed.BindingUtils;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.ExitRequestEvent;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuHeaderBinding;
import unnamed.MainMenuListener;
import unnamed.MenuEvent;
import unnamed.MainMenuHost;
import unnamed.ViewUtils;
import unnamed.PageIdentity;
import unnamed.AnalyticsScreenProvider;
import unnamed.ScreenNameProvider;
import unnamed.ProfileTab;
import unnamed.DnsProvider;
import unnamed.ViewFinder;

public final class MainMenuPanelFragment extends BaseBrowserFragment
    implements AnalyticsScreenProvider, ScreenNameProvider, MainMenuListener
{

    public final MainMenuHost host;
    /**
     * Set by onToolbarMenuReady; together with viewReady it gates updateExitButton.
     */
    public boolean menuReady;
    public boolean viewReady;
    public boolean loading;
    /**
     * getPageIdentity returns this same instance on each call.
     */
    public final PageIdentity screen = new PageIdentity(ProfileTab.MAIN_MENU);

    public MainMenuPanelFragment(MainMenuHost menuHost, boolean flag)
    {
        super(createConfig());
        host = menuHost;
        loading = flag;
    }

    private static BaseBrowserFragment.Config createConfig()
    {
        // The content layout is the whole screen; onCreateHeader fills it.
        BaseBrowserFragment.Config config = BaseBrowserFragment.Config.Builder.forLayout(R.layout.panel_main_menu_toolbar_container).config;
        config.menuRes = R.menu.main_menu_panel_menu;
        return config;
    }

    @Override
    public final String getName()
    {
        return "MainMenuFragment";
    }

    @Override
    public final void onBackPressed()
    {
        // The first back press turns the exit item into a progress indicator, and later presses
        // while loading are ignored.
        if (loading)
        {
            return;
        } else
        {
            loading = true;
            updateExitButton();
            return;
        }
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu)
    {
        menuReady = true;
        updateExitButton();
    }

    @Override
    public final void onCreateHeader(LayoutInflater inflater, StatusBarDrawingFrameLayout layout)
    {
        // The container is found through ViewFinder.require, while the content view is checked
        // here so the exception names the missing ID.
        ViewGroup container = (ViewGroup) ViewFinder.require(layout, R.id.container);
        View view = inflater.inflate(R.layout.panel_main_menu_fragment, container, false);
        container.addView(view);
        View contentView = BindingUtils.findChildView(view, R.id.main_menu_content);
        if (contentView == null)
        {
            String resourceName = view.getResources().getResourceName(R.id.main_menu_content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MainMenuContentBinding content = MainMenuContentBinding.bind(contentView);
        // The root of panel_main_menu_fragment must be a FadingScrollView, or this cast throws.
        FadingScrollView scrollView = (FadingScrollView) view;
        MainMenuHeaderBinding header = content.header;
        View headerRoot = header.root;
        // Only the top padding is zeroed; the left, right and bottom padding keep their values.
        headerRoot.setPadding(headerRoot.getPaddingLeft(), 0, headerRoot.getPaddingRight(), headerRoot.getPaddingBottom());
        View buttonsRow = header.buttonsRow;
        ViewGroup.LayoutParams layoutParams = buttonsRow.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = null;
        // When the params are not margin params the cast fails, the null check skips the change,
        // and the row keeps its layout.
        try
        {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        catch (ClassCastException ignored) { }
        if (marginParams != null)
        {
            marginParams.topMargin = DisplayUtils.dpToPx(4F, getResources());
            buttonsRow.setLayoutParams(marginParams);
        }
        View rowRoot = header.headerRow.root;
        ViewGroup.LayoutParams rowLayoutParams = rowRoot.getLayoutParams();
        ViewGroup.MarginLayoutParams rowMarginParams = null;
        try
        {
            rowMarginParams = (ViewGroup.MarginLayoutParams) rowLayoutParams;
        }
        catch (ClassCastException ignored) { }
        if (rowMarginParams != null)
        {
            rowMarginParams.topMargin = DisplayUtils.dpToPx(4F, getResources());
            rowRoot.setLayoutParams(rowMarginParams);
        }
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        // The panel has no sheet behaviour, so the promo binder gets null.
        PremiumPromoBinder promoBinder = new PremiumPromoBinder(scrollView, null);
        lifecycle.addObserver(new BaseContentViewController(host, content, scrollView, lifecycle, promoBinder));
        // The extra header row and the footer's bottom row are hidden in this panel.
        header.extraRow.setVisibility(View.GONE);
        content.footer.bottomRow.setVisibility(View.GONE);
        // Marks the header as built; if the menu is already ready, the exit item is updated right
        // away.
        viewReady = true;
        updateExitButton();
    }

    @Override
    public final PageIdentity getPageIdentity()
    {
        return screen;
    }

    public final void updateExitButton()
    {
        // While either flag is false nothing happens, and the other callback calls this again once
        // it arrives.
        if (!viewReady || !menuReady)
        {
            return;
        }
        // If the inflated menu has no exit item, nothing changes.
        MenuItem menuItem = findMenuItem(R.id.exit_button);
        if (menuItem == null)
        {
            return;
        }
        if (loading)
        {
            // Loading replaces the item with a progress bar action view; the other branch only
            // sets the icon and does not clear an action view set earlier.
            menuItem.setActionView(R.layout.toolbar_progress_bar);
            return;
        } else
        {
            menuItem.setIcon(R.drawable.ic_material_quit);
            return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        int itemId = menuItem.getItemId();
        MainMenuHost menuHost = host;
        // An exit click while loading falls through to the settings check, which fails, so the
        // click does nothing but is still consumed.
        if (itemId == R.id.exit_button && !loading)
        {
            menuHost.eventReporter.report(MenuEvent.EXIT);
            EventBus.post(new ExitRequestEvent());
        } else if (menuItem.getItemId() == R.id.settings_button)
        {
            menuHost.eventReporter.report(MenuEvent.SETTINGS);
            ViewUtils.findBrowserActivity(getContext()).getService(DnsProvider.class).openSettingsNew();
        }
        // Every click is reported as handled, including unknown items.
        return true;
    }
}
