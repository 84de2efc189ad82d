/*
 * Describes one ad-blocking settings entry whose only child is the AdBlockingManager. buildState
 * adds a single row to the TabBuilder and gives it two callbacks. An initializer fills in three
 * choice options and the current selection. A handler key later applies a chosen index set to the
 * BrowserService through SelectedIndicesSetter.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdBlockingSettingsItem extends PagedDataBase.DirectDataSource {
   public final List<PagedDataBase> items;
   public final AdBlockingManager adBlockingManager;

   public AdBlockingSettingsItem(AdBlockingManager adBlockingManager) {
      super(25);
      this.adBlockingManager = adBlockingManager;
      // singletonList is immutable, so getChildren returns exactly this one manager and callers
      // cannot add to the list.
      this.items = Collections.singletonList(this.adBlockingManager);
   }

   @Override
   public final List<PagedDataBase> getChildren() {
      return this.items;
   }

   @Override
   public final TabBuilder buildState(TabBuilder builder, int position) {
      // Adds the ad-blocking options and passes on the manager's current selection.
      final class OptionsInitializer extends LambdaBase implements Function1 {
         public OptionsInitializer() {
            super(1);
         }

         @Override
         public final Object invoke(Object o) {
            TabBuilder.Choice.Builder options = (TabBuilder.Choice.Builder) o;
            TabBuilder.Choice.Builder.addOption(options, 1, com.browser.operb.R.string.settings_accept_acceptable_ads,
                  com.browser.operb.R.id.acceptable_ads, 0, 24);
            TabBuilder.Choice.Builder.addOption(options, 2, com.browser.operb.R.string.block_cookie_dialogs,
                  com.browser.operb.R.id.block_cookie_dialogs, 0, 24);
            TabBuilder.Choice.Builder.addOption(options, 3, com.browser.operb.R.string.automatically_accept_cookie_dialogs,
                  com.browser.operb.R.id.accept_cookie_dialogs, 0, 24);
            // selectedIndices is read when the builder invokes the initializer, not when
            // buildState runs, so the selection set here is whatever the manager holds at that
            // moment.
            options.setSelected(AdBlockingSettingsItem.this.adBlockingManager.selectedIndices);
            return Unit.INSTANCE;
         }
      }
      int titleRes = com.browser.operb.R.string.settings_ad_blocking_enable_button;
      int iconRes = com.browser.operb.R.drawable.ic_material_ad_blocking_off;
      // Pairs BrowserService with the shared SelectedIndicesSetter, which copies the chosen int[]
      // before passing it to setSelectedIndices.
      NodeHandlerKey handlerKey = new NodeHandlerKey<>(BrowserService.class, SelectedIndicesSetter.INSTANCE);
      OptionsInitializer optionsInitializer = new OptionsInitializer();
      return builder.add(position, handlerKey, titleRes, iconRes, true, optionsInitializer);
   }
}
