/*
 * Vertical strip of navigation panel buttons, built once after inflation. Flow, history,
 * bookmarks, offline pages and downloads go into a scrolled inner container, while messengers and
 * the main menu are appended to the strip itself. A button click writes its section into the
 * shared panel state. The update methods, driven by ButtonStripListener, read that state back to
 * activate the matching button, size the strip and set tooltips. Two badge binders own the flow
 * and messengers icons; they are registered on attach and unregistered on detach. The strip also
 * paints its own top and end edge lines.
 */
package com.opera.android.navigationpanel;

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
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.GlobalKeyHandler;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.messengers.MessengerRegistry;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.utilities.MainThread;

import org.chromium.base.ObserverList;

import java.util.ArrayList;

import unnamed.ViewUtils;
import unnamed.DeviceUtils;
import unnamed.ThemeStripUpdater;
import unnamed.ViewFinder;
import unnamed.ButtonBinding;
import unnamed.UnreadFlowTracker;
import unnamed.ProfileTab;
import unnamed.DrawableUtils2;

public class NavigationPanelButtonStrip extends LinearLayout {
	public static final int INIT_MARKER;
	/**
	 * Must be set before the first update, draw or click, because each of those reads it without a
	 * null check.
	 */
	public NavigationPanelState panelState;
	/**
	 * Holds every added button in creation order across both parent containers; updateSelection
	 * and updateLabels walk it.
	 */
	public final ArrayList<ButtonEntry> entries = new ArrayList<>();
	public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final int edgeLineThickness;
	/**
	 * The activated entry, or null when no entry matches the selected section; it is compared
	 * against the new match to detect a real change.
	 */
	public ButtonEntry selectedEntry;
	public ButtonEntry mainMenuEntry;
	public MyFlowBadgeBinder myFlowBinder;
	public MessengersBadgeBinder messengersBinder;

	static {
		INIT_MARKER = 0;
	}

	public NavigationPanelButtonStrip(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setWillNotDraw(false);
		this.edgeLineThickness = this.getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
		ThemeStripUpdater themeUpdater = new ThemeStripUpdater(this, 5);
		ViewUtils.applyTheme(this, themeUpdater);
		themeUpdater.apply(this);
	}

	public final void updateSelection() {
		ProfileTab newSelection = panelState.selectedSection;
		ButtonEntry newSelectedEntry = null;

		for (ButtonEntry bs : entries) {
			// Sections are compared by reference. With no match, for example a null selection,
			// every button is deactivated and the selected entry becomes null.
			if (bs.section == newSelection) {
				((NavigationPanelButton) bs.views.root).setActivated(true);
				newSelectedEntry = bs;
			} else {
				((NavigationPanelButton) bs.views.root).setActivated(false);
			}
		}

		// The redraw and scroll happen only when the matched entry actually changes; repeated
		// calls with the same selection just set the activation flags again.
		if (newSelectedEntry != selectedEntry) {
			selectedEntry = newSelectedEntry;
			this.invalidate();
			if (selectedEntry != null) {
				View buttonView = (NavigationPanelButton) selectedEntry.views.root;
				// Asks the scrolling ancestors to bring the whole button into view, for example
				// when it lies outside the visible part of the scrolled container.
				buttonView.requestRectangleOnScreen(new Rect(0, 0, buttonView.getWidth(), buttonView.getHeight()));
			}
		}
	}

	public final void updateLabels() {
		boolean expanded = panelState.expanded;

		for (ButtonEntry buttonBS : entries) {
			NavigationPanelButton button = (NavigationPanelButton) buttonBS.views.root;
			ProfileTab section = buttonBS.section;
			String label = null;
			// Only a collapsed strip gets tooltips carrying the section title and shortcut id;
			// when expanded, the label stays null and the id passed is 0.
			if (!expanded) {
				label = getResources().getString(section.titleRes);
			}
			TooltipHelper.applyTooltip(expanded ? 0 : section.shortcutId, button, label);
		}
	}

	public final void updateVisibility() {
		// The width comes from the state: the expanded width when visible and expanded, the
		// collapsed width when only visible, and 0 when hidden, which turns into GONE.
		int width = panelState.getStripWidth();
		if (width > 0) {
			this.setVisibility(View.VISIBLE);
			// The strip must already have layout params, which means it has a parent. Setting them
			// again makes the parent lay out with the new width.
			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			layoutParams.width = width;
			this.setLayoutParams(layoutParams);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
		boolean isRtl = this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
		// Drawn after super so the top line covers the children.
		canvas.drawRect(0.0F, 0.0F, (float)this.getWidth(), (float)this.edgeLineThickness, this.edgePaint);
		if (panelState.selectedSection != null) {
			// With a selection, a vertical line runs from below the top line to the bottom along
			// the end edge; for example, a width of 56 with thickness 1 puts it at x 55 in LTR and
			// at x 0 in RTL.
			int x = isRtl ? 0 : this.getWidth() - this.edgeLineThickness;
			canvas.drawRect((float)x, (float)this.edgeLineThickness, (float)(x + this.edgeLineThickness), (float)this.getHeight(), this.edgePaint);
		}

	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		MyFlowBadgeBinder myFlowBinder = this.myFlowBinder;
		// The binders are created in onFinishInflate, so attach must come after inflation. Each
		// binder refreshes immediately to pick up changes made while it was detached.
		myFlowBinder.settings.addListener(myFlowBinder);
		myFlowBinder.flowState.addListener(myFlowBinder);
		myFlowBinder.updateBadge();
		MessengersBadgeBinder messengersBinder = this.messengersBinder;
		messengersBinder.messengers.listeners.addObserver(messengersBinder);
		messengersBinder.updateBadge();
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		MyFlowBadgeBinder myFlowBinder = this.myFlowBinder;
		myFlowBinder.settings.removeListener(myFlowBinder);
		UnreadFlowTracker flowState = myFlowBinder.flowState;
		ObserverList<UnreadFlowTracker.UnreadListener> flowListeners = flowState.listeners;
		flowListeners.removeObserver(myFlowBinder);
		// The preference listener is only needed while someone observes the tracker
		if (flowState.preferenceListener != null && flowListeners.isEmpty()) {
			// Clearing the field keeps this block from unregistering twice; while other observers
			// remain, the preference listener stays registered.
			flowState.prefs.get().unregisterOnSharedPreferenceChangeListener(flowState.preferenceListener);
			flowState.preferenceListener = null;
		}
		MessengersBadgeBinder messengersBinder = this.messengersBinder;
		messengersBinder.messengers.listeners.removeObserver(messengersBinder);
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		SettingsManager settings = OperaApplication.fromContext(this.getContext()).getSettingsManager();
		MessengerRegistry messengerRegistry = OperaApplication.fromContext(this.getContext()).getMessengerRegistry();
		ViewGroup scrolledContainer = this.findViewById(R.id.nav_panel_button_strip_scrolled_container);
		// The flow binder wraps the first entry and builds its tracker here, so the tracker exists
		// before the first attach.
		this.myFlowBinder = new MyFlowBadgeBinder(this.addButton(scrolledContainer, ProfileTab.FLOW), MainThread.DISPATCHER, settings);
		this.addButton(scrolledContainer, ProfileTab.HISTORY);
		this.addButton(scrolledContainer, ProfileTab.BOOKMARKS);
		this.addButton(scrolledContainer, ProfileTab.OFFLINE_PAGES);
		this.addButton(scrolledContainer, ProfileTab.DOWNLOADS);
		// Messengers and the main menu are appended to the strip itself rather than to the
		// scrolled container.
		this.messengersBinder = new MessengersBadgeBinder(this.addButton(this, ProfileTab.MESSENGERS), messengerRegistry);
		this.mainMenuEntry = this.addButton(this, ProfileTab.MAIN_MENU);
	}

	/**
	 * Inflates one button into the given parent, checks that its icon, shortcut and title views
	 * exist, and fills them from the section. It then wires the click to the panel state and
	 * records the entry. The button is added to the parent before the checks, so a failed check
	 * leaves it attached.
	 */
	public final ButtonEntry addButton(ViewGroup parent, ProfileTab section) {
		Context context = parent.getContext();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View buttonView = layoutInflater.inflate(R.layout.navigation_panel_button, parent, false);
		parent.addView(buttonView);
		// missingId tracks the view being looked up, so the exception names the first one not
		// found; for example, a layout with an icon but no shortcut reports the shortcut id.
		int missingId = com.vellatec.R.id.icon;
		StylingImageView iconView = (StylingImageView) ViewFinder.findChildViewById(buttonView, com.vellatec.R.id.icon);
		if (iconView != null) {
			missingId = com.vellatec.R.id.shortcut;
			StylingTextView shortcutView = (StylingTextView) ViewFinder.findChildViewById(buttonView, com.vellatec.R.id.shortcut);
			if (shortcutView != null) {
				missingId = com.vellatec.R.id.title;
				TextView titleView = (StylingTextView) ViewFinder.findChildViewById(buttonView, com.vellatec.R.id.title);
				if (titleView != null) {
					NavigationPanelButton button = (NavigationPanelButton) buttonView;
					ButtonBinding views = new ButtonBinding(button);
					Resources resources = this.getResources();
					iconView.setImageDrawable(DrawableUtils2.getDrawable(context, section.iconRes));
					int titleRes = section.titleRes;
					titleView.setText(titleRes);
					button.setContentDescription(resources.getString(titleRes));
					int shortcutId;
					String shortcutText = null;
					// Shortcut text is looked up only on TV devices and only for sections with a
					// non-zero shortcut id; otherwise the shortcut view keeps the visibility set
					// in its layout.
					if (DeviceUtils.isTv(context) && (shortcutId = section.shortcutId) != 0) {
						shortcutText = GlobalKeyHandler.get().getShortcutText(shortcutId);
					}
					if (shortcutText != null) {
						shortcutView.setText(shortcutText);
						shortcutView.setVisibility(View.VISIBLE);
					}
					// The lambda reads panelState when the button is clicked, so the field only
					// has to be set before the first click, not before inflation.
					button.setOnClickListener(v -> panelState.setSelectedSection(section));
					ButtonEntry buttonEntry = new ButtonEntry(views, section);
					entries.add(buttonEntry);
					return buttonEntry;
				}
			}
		}
		String resourceName = buttonView.getResources().getResourceName(missingId);
		// The exception carries the resource name of the missing view and propagates out of
		// onFinishInflate.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}


	/**
	 * Pairs a button's view binding with the section it opens; updateSelection matches entries to
	 * the state by comparing sections by reference.
	 */
	public static final class ButtonEntry {
		public final ButtonBinding views;
		public final ProfileTab section;

		public ButtonEntry(ButtonBinding vs, ProfileTab section) {
			this.views = vs;
			this.section = section;
		}
	}
}
