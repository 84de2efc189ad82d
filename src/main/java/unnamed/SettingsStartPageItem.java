/*
 * Describes the start page entry in settings, grouping a primary and a secondary child item.
 * createState builds the entry's tab with a fixed title, caption and icon and a click handler
 * bound to this item. reduce narrows the visible set using a nine-slot state.
 */
package unnamed;

import java.util.List;

public final class SettingsStartPageItem extends LiveDataHolder.LiveDataStateful {
   public final PagedDataBase.LiveDataSource primaryItem;
   public final NewsTabFactory secondaryItem;
   public final List<PagedDataBase> items;

   public SettingsStartPageItem(DefaultThemeStore model, PagedDataBase.LiveDataSource primaryItem, NewsTabFactory secondaryItem) {
      super(model.getState(), 6, false);
      this.primaryItem = primaryItem;
      this.secondaryItem = secondaryItem;
      // Children are returned in this order: primary first, then secondary.
      this.items = ArrayUtils.listOf(new PagedDataBase.LiveDataSource[]{primaryItem, secondaryItem});
   }

   @Override
   public final TabBuilder createState(int position, Object state) {
      return new TabBuilder(position, new NodeHandlerKey(DnsProvider.class, StartPageFragmentFactory.INSTANCE),
            com.browser.operb.R.string.settings_start_page, com.browser.operb.R.string.settings_start_page_caption,
            com.browser.operb.R.drawable.ic_material_home, true, new StartPageItemClickHandler(this));
   }

   @Override
   public final List<PagedDataBase> getChildren() {
      return this.items;
   }

   @Override
   public final FilteredIntSet reduce(FilteredIntSet.Builder builder, Object state) {
      NineSlotHolder slots = (NineSlotHolder) state;
      if (!slots.slotH.visible) {
         builder.removeOffset(2);
      }

      if (!slots.slotI.visible) {
         builder.removeOffset(3);
      }

      if (!slots.slotC.visible) {
         builder.removeOffset(4);
      }

      if (!slots.slotD.visible) {
         builder.removeOffset(5);
      }

      if (!slots.slotF.visible) {
         builder.removeOffset(6);
      }

      if (!slots.slotE.visible) {
         int itemId = this.secondaryItem.itemId;
         builder.remaining.remove(itemId);
      }

      return builder.build();
   }
}
