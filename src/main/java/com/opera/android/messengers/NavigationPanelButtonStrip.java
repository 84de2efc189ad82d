/*
 * Builds and manages a vertical strip of navigation buttons. onFinishInflate inflates one
 * checkable button per registry key into the scrolled container, then one full-width settings
 * button at the end. Each button becomes a ButtonEntry in buttons and gets a Listener in
 * listeners. Attach, detach and compact-mode changes are forwarded to every listener, and
 * updateSelection marks the button matching panelState and scrolls it into view. panelState must
 * be set before updateSelection, updateContentDescriptions or dispatchEnabledChanged run, since
 * none of them checks it for null.
 */
package com.opera.android.messengers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.navigationpanel.NavigationPanelButton;
import com.opera.android.theme.TooltipHelper;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ChangeDispatcher;
import unnamed.CheckableButton;
import unnamed.ArgumentClickListener;
import unnamed.DrawableUtils2;
import unnamed.HistoryKey;
import com.google.common.collect.UnmodifiableListIterator;
import unnamed.NavigationDestination;
import unnamed.SettingsButton;
import unnamed.ViewActionRouter;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class NavigationPanelButtonStrip extends LinearLayout {
  /**
   * Thickness in pixels of both edge lines, read once from resources.
   */
  public final int edgeThickness;
  public PanelState panelState;
  /**
   * Compared by reference, so the redraw and scroll happen only when the selection really changes.
   */
  public NavigationPanelButtonStrip.ButtonEntry selectedButton;
  public final Paint edgePaint;
  /**
   * Registry buttons in registry order, with the settings button last.
   */
  public final ArrayList<NavigationPanelButtonStrip.ButtonEntry> buttons;
  /**
   * Built alongside buttons; each entry reacts to enabled, attach and detach events.
   */
  public final ArrayList<NavigationPanelButtonStrip.Listener> listeners;
  public static final int ZERO_VALUE = 0;
	
  public NavigationPanelButtonStrip(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.buttons = new ArrayList();
    this.edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.listeners = new ArrayList();
    this.setOrientation(LinearLayout.VERTICAL);
    // LinearLayout skips onDraw by default; without this the edge lines would not be painted.
    this.setWillNotDraw(false);
    this.edgeThickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
    ViewActionRouter router = new ViewActionRouter(this, 3);
    ViewUtils.applyTheme(this, router);
    router.apply(this);
  }

  /**
   * Asks the view's ancestors to bring its whole rectangle on screen.
   */
  public static void requestVisibleOnScreen(View view) {
    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
    // Not laid out yet: retry once the view has a size.
    if (rect.isEmpty()) {
      ViewUtils.addGlobalLayoutCallback(view, new ChangeDispatcher(view, 22));
    } else {
      view.requestRectangleOnScreen(rect);
    }
  }

  /**
   * Sends the panel's compact flag to every listener; SettingsButtonListener uses it to swap its
   * icon and button.
   */
  public final void dispatchEnabledChanged() {
    boolean compact = this.panelState.compact;
    Iterator listener = this.listeners.iterator();
    
    while (listener.hasNext()) {
    	NavigationPanelButtonStrip.Listener next = (NavigationPanelButtonStrip.Listener)listener.next();
      next.onEnabledChanged(compact);
    }
  }

  public final void updateSelection() {
    NavigationDestination selected = this.panelState.selectedDestination;
    NavigationPanelButtonStrip.ButtonEntry newSelection = null;

    for(int i = 0; i < this.buttons.size(); ++i) {
    	NavigationPanelButtonStrip.ButtonEntry button = this.buttons.get(i);
      NavigationDestination target = button.destination;
      View view = button.view;
      // Every matching button is activated, and the last match becomes newSelection. When nothing
      // matches, all buttons are deactivated and the selection becomes null.
      if (target == selected) {
        view.setActivated(true);
        newSelection = button;
      } else {
        view.setActivated(false);
      }
    }

    if (newSelection != this.selectedButton) {
      this.selectedButton = newSelection;
      // A null selection is redrawn but not scrolled to.
      this.invalidate();
      if (this.selectedButton != null) {
        requestVisibleOnScreen(this.selectedButton.view);
      }
    }
  }

  /**
   * Gives each button its destination title as a tooltip when the panel is not compact, and a null
   * tooltip when it is.
   */
  public final void updateContentDescriptions() {
    boolean compact = this.panelState.compact;
    
    NavigationPanelButtonStrip.ButtonEntry button;
    String tooltip;
    Iterator<ButtonEntry> iterator = this.buttons.iterator();
    
    while (iterator.hasNext()) {
      button = iterator.next();
      tooltip = null;
      if (!compact) {
        tooltip = this.getResources().getString(button.destination.titleRes);
      }

      TooltipHelper.applyTooltip(0, button.view, tooltip);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    
    NavigationPanelButtonStrip.Listener listener;
    Iterator<Listener> iterator = this.listeners.iterator();

    while (iterator.hasNext()) {
      listener = iterator.next();
      listener.onAttachedToWindow();
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    
    NavigationPanelButtonStrip.Listener listener;
    Iterator<Listener> iterator = this.listeners.iterator();
    
    while (iterator.hasNext()) {
      listener = iterator.next();
      listener.onDetachedFromWindow();
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    boolean rtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    // The top edge is a full-width band edgeThickness tall.
    canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.edgeThickness, this.edgePaint);
    
    // The vertical line runs along the end edge below the top band. For example, width 200 and
    // thickness 2 give 198..200 in LTR and 0..2 in RTL.
    int startPos = rtl ? 0 : this.getWidth() - this.edgeThickness;
    int endPos = startPos + this.edgeThickness;
    
    int height = this.getHeight();
    canvas.drawRect((float)startPos, (float)this.edgeThickness, (float)endPos, (float)height, this.edgePaint);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    MessengerRegistry registry = (OperaApplication.fromContext(this.getContext())).getMessengerRegistry();

    // Registry buttons go into this scrolled container; the settings button goes into the strip
    // itself.
    ViewGroup group = this.findViewById(R.id.nav_panel_button_strip_scrolled_container);
    UnmodifiableListIterator<HistoryKey> keys = registry.keys.listIterator(0);
    // Resource id reported when a required child view is missing.
    int missingId;
    
    while (true) {
      boolean hasNext = keys.hasNext();
      // Reset to the icon id on each pass, so it names the icon when the badge was found but the
      // icon was not.
      missingId = com.vellatec.R.id.icon;
      if (!hasNext) {
        break;
      }
      HistoryKey key = keys.next();
      Context context = group.getContext();
      
      // With attachToRoot false, inflate returns the layout's own root. addView then attaches it,
      // and that root is cast to NavigationPanelButton below.
      View view = LayoutInflater
      		.from(context)
      		.inflate(R.layout.navigation_panel_checkable_button, group, false);
      
      group.addView(view);
      
      StylingImageView badgeView = (StylingImageView) ViewFinder.find(view, R.id.badge);
      if (badgeView != null) {
        StylingImageView iconView = (StylingImageView) ViewFinder.find(view, com.vellatec.R.id.icon);
        if (iconView != null) {
          missingId = com.vellatec.R.id.title;
          CheckBox titleView = (CheckBox) ViewFinder.find(view, com.vellatec.R.id.title);
          if (titleView != null) {
            // The layout's root must be a NavigationPanelButton, or this cast fails.
            NavigationPanelButton button = (NavigationPanelButton) view;
            CheckableButton checkable = new CheckableButton(button, badgeView, iconView, titleView, 0);
            Resources resources = this.getResources();
            iconView.setImageDrawable(DrawableUtils2.loadDrawable(context, key.destination.iconRes));
            NavigationDestination destination = key.destination;
            titleView.setText(destination.titleRes);
            // The title checkbox does not take clicks, so taps are left to the button's own
            // listener.
            titleView.setClickable(false);
            button.setContentDescription(resources.getString(destination.titleRes));
            button.setOnClickListener(new ItemClickListener(this, checkable, key));
            NavigationPanelButtonStrip.ItemEntry entry = new NavigationPanelButtonStrip.ItemEntry(checkable, destination);
            this.buttons.add(entry);
            this.listeners.add(new ItemButtonListener(registry, key, entry));
            // continue skips the throw; every failed lookup falls through to it.
            continue;
          }
        }
      } else {
        missingId = R.id.badge;
      }
      // Reports the first missing child, checked in the order badge, icon, title.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    NavigationDestination settings = NavigationDestination.SETTINGS;
    Context context = this.getContext();
    
    View fullWidthView = LayoutInflater
    		.from(context)
    		.inflate(R.layout.navigation_panel_fullwidth_button, this, false);
    
    addView(fullWidthView);

    MaterialButton doneButton = (MaterialButton) ViewFinder.find(fullWidthView, R.id.button);
    if (doneButton != null) {
      StylingImageView iconView = (StylingImageView) ViewFinder.find(fullWidthView, com.vellatec.R.id.icon);
      if (iconView != null) {
        View root = (NavigationPanelButton) fullWidthView;
        SettingsButton button = new SettingsButton(root, doneButton, iconView, 0);
        Resources res = this.getResources();
        
        iconView.setImageDrawable(DrawableUtils2.loadDrawable(context, R.drawable.ic_material_tune));
        doneButton.setText(R.string.done_button);
        root.setContentDescription(res.getString(R.string.menu_settings));
        // The row and the inner button both get the same click handler for the settings
        // destination.
        root.setOnClickListener(new ArgumentClickListener(this, 2, settings));
        doneButton.setOnClickListener(new ArgumentClickListener(this, 2, settings));
        NavigationPanelButtonStrip.SettingsEntry settingsEntry = new NavigationPanelButtonStrip.SettingsEntry(button);
        this.buttons.add(settingsEntry);
        this.listeners.add(new SettingsButtonListener(settingsEntry));
        // Returning here is the only way past the throw below.
        return;
      }
    } else {
      missingId = R.id.button;
    }
    // Names the button or the icon id, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(fullWidthView.getResources().getResourceName(missingId)));
  }
  
	/**
	 * Pairs a button's root view with the destination it selects; updateSelection compares these
	 * destinations.
	 */
	public static class ButtonEntry {
    public final View view;
    public final NavigationDestination destination;

		public ButtonEntry(NavigationPanelButton view, NavigationDestination destination) {
      this.view = view;
      this.destination = destination;
    }
  }
  
	public static final class ItemEntry extends NavigationPanelButtonStrip.ButtonEntry {
    public final CheckableButton itemButton;

    public ItemEntry(CheckableButton itemButton, NavigationDestination navigationDestination) {
      super(itemButton.root, navigationDestination);
      this.itemButton = itemButton;
    }
  }
	
  public static final class SettingsEntry extends NavigationPanelButtonStrip.ButtonEntry {
    public final SettingsButton settingsButton;

    public SettingsEntry(SettingsButton settingsButton) {
      super((NavigationPanelButton)settingsButton.root, NavigationDestination.SETTINGS);
      this.settingsButton = settingsButton;
    }
  }
  
	/**
	 * All methods have empty defaults, so a listener overrides only the events it needs.
	 */
	public interface Listener {
    default void onEnabledChanged(boolean compactLayout) {
    }

    default void onAttachedToWindow() {
    }

    default void onDetachedFromWindow() {
    }
  }

}
