/*
 * Implements a contextual action mode on top of an ActionBarContextView. Title, subtitle, custom
 * view and the title-optional flag are forwarded to that view, while a MenuBuilder owned by the
 * mode holds the action items. The mode registers itself as that menu's callback, so item
 * selections reach the client's ActionMode.Callback, and menu-mode changes re-run
 * onPrepareActionMode and then open the overflow. finish tells the callback the mode is destroyed,
 * drops it and hides the view; after that, selections return false and menu-mode changes do
 * nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

@SuppressLint({"RestrictedApi"})
public final class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
   public final Context context;
   public final ActionBarContextView contextView;
   // Set to null by finish; a null value is the finished marker that onMenuItemSelected, finish
   // and onMenuModeChange check.
   public ActionMode.Callback callback;
   // Held weakly so the mode does not keep the view alive; getCustomView returns null before
   // setCustomView is called or once the view is collected.
   public WeakReference<View> customView;
   public final MenuBuilder menu;

   public ActionModeWrapper(Context context, ActionBarContextView contextView, ActionMode.Callback callback) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      MenuBuilder menu = new MenuBuilder(context);
      // Items added without their own show-as-action flag get 1, MenuItem.SHOW_AS_ACTION_IF_ROOM,
      // so they sit in the bar when there is space.
      menu.setDefaultShowAsAction(1);
      this.menu = menu;
      // Makes onMenuItemSelected and onMenuModeChange below receive this menu's events.
      this.menu.setCallback(this);
   }

   @Override
   public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      ActionMode.Callback callback = this.callback;
      // After finish there is no callback, so the click is reported as not handled.
      return callback != null ? callback.onActionItemClicked(this, item) : false;
   }

   @Override
   public final void finish() {
      // A second call finds callback already cleared and returns, so the mode is ended only once.
      if (this.callback == null) {
         return;
      }

      this.callback.onDestroyActionMode(this);
      this.callback = null;
      ActionBarContextView contextView = this.contextView;
      // The context view's mode is ended first, then the view is hidden.
      contextView.killMode();
      contextView.setVisibility(View.GONE);
   }

   @Override
   public final View getCustomView() {
      Reference customView = this.customView;
      return customView != null ? (View)customView.get() : null;
   }

   @Override
   public final void onMenuModeChange(MenuBuilder menu) {
      if (this.callback == null) {
         return;
      }

      // Re-runs onPrepareActionMode so the items are current before the overflow is shown.
      this.invalidate();
      this.contextView.showOverflowMenu();

   }

   @Override
   public final Menu getMenu() {
      return this.menu;
   }

   @Override
   public final MenuInflater getMenuInflater() {
      // A new inflater on each call, built from the context view's context rather than the stored
      // one.
      return new SupportMenuInflater(this.contextView.getContext());
   }

   @Override
   public final CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public final CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public final void invalidate() {
      MenuBuilder menu = this.menu;
      // Item-change dispatch is paused while the callback edits the menu, and the finally block
      // resumes it even if onPrepareActionMode throws.
      menu.stopDispatchingItemsChanged();

      try {
         this.callback.onPrepareActionMode(this, menu);
      } finally {
         menu.startDispatchingItemsChanged();
      }
   }

   @Override
   public final boolean isTitleOptional() {
      return this.contextView.isTitleOptional();
   }

   @Override
   public final void setCustomView(View view) {
      this.contextView.setCustomView(view);
      this.customView = new WeakReference<>(view);
   }

   @Override
   public final void setSubtitle(int resId) {
      // The resource id is resolved through the stored context and then goes through the
      // CharSequence overload.
      this.setSubtitle(this.context.getResources().getString(resId));
   }

   @Override
   public final void setSubtitle(CharSequence subtitle) {
      ActionBarContextView contextView = this.contextView;
      contextView.setSubtitle(subtitle);
   }

   @Override
   public final void setTitle(int resId) {
      this.setTitle(this.context.getResources().getString(resId));
   }

   @Override
   public final void setTitle(CharSequence title) {
      ActionBarContextView contextView = this.contextView;
      contextView.setTitle(title);
      // Also sets the accessibility pane title, so accessibility services can announce the new
      // title.
      ViewCompat.setAccessibilityPaneTitle(contextView, title);
   }

   @Override
   public final void setTitleOptionalHint(boolean titleOptional) {
      // The base class records the hint, so getTitleOptionalHint stays in step with the view.
      super.setTitleOptionalHint(titleOptional);
      ActionBarContextView contextView = this.contextView;
      // A new layout pass is requested only when the flag actually changes.
      if (titleOptional != contextView.isTitleOptional()) {
         contextView.requestLayout();
      }

      contextView.setTitleOptional(titleOptional);
   }
}
