/*
 * Renders a themed menu row with a title, an optional icon, an accent-tinted checkmark for checked
 * items and, on tablets, a keyboard shortcut label. onFinishInflate finds the child views and
 * applies the theme, and bind then fills them from a MenuItemImpl. The icon is shown only after
 * enableIcon has been called, and refreshIcon reapplies its tint from the tinted flag.
 */
package com.opera.android.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.GlobalKeyHandler;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.DrawableUtils2;
import unnamed.MenuItemView;
import unnamed.NotificationBuilder2;
import unnamed.ThemeColors;
import unnamed.ViewThemeListener;
import unnamed.ViewUtils;

public class CustomMenuItemView extends LinearLayout implements MenuItemView {
	public StylingTextView shortcut;
	public StylingTextView title;
	public StylingImageView icon;
	/**
	 * Stays false until enableIcon is called, so bind hides icons by default even when the item
	 * has one.
	 */
	public boolean iconEnabled;
	public boolean tinted = true;
	
	public static final int ZERO_VALUE = 0;
	
	public CustomMenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
	}
	
	@Override
	public final void enableIcon() {
    this.iconEnabled = true;
	}
	
	public final void refreshIcon() {
    if (this.tinted) {
      this.icon.setTint(ThemeColors.getControlNormalColors(this.getContext()));
    } else {
      this.icon.setTint(null);
    }
	}

	@Override
	public final void bind(MenuItemImpl item) {
    this.title.setText(item.getTitle());
    Drawable icon = item.getIcon();
    // The icon is visible only when enableIcon was called and the item also supplies a drawable.
    if (this.iconEnabled && icon != null) {
      this.icon.setVisibility(VISIBLE);
    } else {
      this.icon.setVisibility(GONE);
    }

    if (icon != null) {
      // Bounds are set to the drawable's intrinsic size before it is handed to the view. It is
      // assigned and tinted even when the view is hidden.
      icon.setBounds(new Rect(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
      this.icon.setImageDrawable(icon);
      this.refreshIcon();
    } else {
      // This ensures an item without an icon never keeps the drawable left by an earlier bind.
      this.icon.setImageDrawable(null);
    }

    if (item.isChecked()) {
      Drawable check = DrawableUtils2.loadDrawable(this.getContext(), R.drawable.ic_material_check);
      if (check == null) {
        this.title.setDrawables(null, null);
      } else {
        ColorStateList colors = ColorStateList.valueOf(ThemeColors.getAccentColor(this.getContext()));
        // mutate gives this drawable its own state, so tinting it with the accent color does not
        // change other drawables loaded from the same resource.
        check.mutate();
        DrawableCompat.setTintList(check, colors);
        check.setBounds(new Rect(0, 0, check.getIntrinsicWidth(), check.getIntrinsicHeight()));
        this.title.setDrawables(null, check);
      }
    } else {
      this.title.setDrawables(null, null);
    }

    // findViewById leaves this null when the layout has no shortcut view, and then the whole
    // shortcut step is skipped.
    if (this.shortcut != null) {
      int shortcutId;
      String shortcutText = null;
      // Keyboard shortcut labels are only shown on tablets.
      if (NotificationBuilder2.isTablet(this.getContext()) &&
          item.getMenuInfo() instanceof ContextMenuPopupHelper.MenuPositionInfo &&
          (shortcutId = ((ContextMenuPopupHelper.MenuPositionInfo) item.getMenuInfo()).mapPosition(item.getItemId())) != 0) {
        shortcutText = GlobalKeyHandler.get().getShortcutText(shortcutId);
      }

      // The text stays null, and the label is hidden, on a non-tablet device, on a menu without
      // position info, or when the position maps to 0.
      if (shortcutText == null) {
        this.shortcut.setVisibility(GONE);
      } else {
        this.shortcut.setText(shortcutText);
        this.shortcut.setVisibility(VISIBLE);
      }
    }
	}

	@Override
  public final void onFinishInflate() {
    super.onFinishInflate();

    this.icon = findViewById(R.id.custom_menu_item_icon);
    this.title = findViewById(R.id.custom_menu_item_title);
    this.shortcut = findViewById(R.id.custom_menu_item_shortcut);
    ViewUtils.applyTheme(this, new ViewThemeListener(this, 6));
  }
}
