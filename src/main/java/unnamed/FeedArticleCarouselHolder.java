/*
 * An abstract holder that shows a horizontal carousel of feed items inside a larger feed list.
 * Subclasses supply the items through loadItems, the title, and the carousel's data key. bind
 * fills the adapter and restores scroll state through onFirst. recycleItem saves scroll state into
 * the carousel data through onSecond and then empties the adapter, so a carousel keeps its
 * position across recycling. onSpacingChanged moves the holder's horizontal padding into the
 * decoration offset and the title padding. When ads are enabled, ad item delegates are added to
 * the adapter as well.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.internal.ParcelableSparseArray;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsScrollListener;
import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedRequestKey;

import java.util.Collection;
import java.util.Collections;

public abstract class FeedArticleCarouselHolder
    extends ItemViewHolder2
  implements ViewVisibilityTracker.VisibilityCallback,
    BooleanState.Listener,
    ItemViewHolder2.Listener,
    ItemViewHolder2.SpacingListener
{
  public final RecyclerView recyclerView;
  public final FeedGridAdapter feedAdapter;
  public final TextView titleView;
  public final CarouselSpacingDecoration decoration;
  
  public FeedArticleCarouselHolder(View view, RecyclerView.RecycledViewPool recyclerListener, FeedItemDelegate feedItemDelegate, boolean withAds)
  {
    super(view);
    // The item delegate is added first. The ads delegate, when present, is added after it.
    feedAdapter = new FeedGridAdapter(OrientationMonitor.INSTANCE);
    feedAdapter.addDelegate(feedItemDelegate);
    titleView = ((TextView)view.findViewById(R.id.feed_article_carousel_title));
    recyclerView = ((RecyclerView)view.findViewById(R.id.feed_article_carousel_recycler));
    // Each ad item type is mapped to its own layout and holder factory. The two module-provided
    // factories are added only when their modules report they are available. The whole list is
    // wrapped in one ads adapter delegate tied to this recycler's scrolling.
    if (withAds)
    {
      AdsFacade adsFacade = ViewUtils.findBrowserActivity(view.getContext()).getAdsFacade();
      AdsScrollListener adsScrollListener = new AdsScrollListener(adsFacade.appContext, adsFacade, adsFacade.readinessListener, adsFacade.adConfig, adsFacade.adsSource, false);
      FeedDelegates.Adapters.FeedAdapterDelegate delegates = new FeedDelegates.Adapters.FeedAdapterDelegate();
      delegates.add(FeedDelegates.Adapters.of(FacebookAdItem.class, R.layout.feed_item_carousel_ad_facebook, new FacebookCreator(13)));
      delegates.add(FeedDelegates.Adapters.of(AdContentItem.class, R.layout.feed_item_carousel_ad_admob_banner, new CallbackAdapter6(12)));
      delegates.add(FeedDelegates.Adapters.of(AdmobAdItem.class, R.layout.feed_item_carousel_ad_admob_native, new TypedCallbacks(10)));
      YandexAdsModule yandexModule = SingletonHolder.obtain();
      if (yandexModule.isAvailable())
      {
        delegates.add(yandexModule.createHolderFactory(true));
      }
      AdsLoader2 adsLoader = (AdsLoader2) SingletonHolder.OTHER_FACTORY.get();
      if (adsLoader.isAvailable()) {
        delegates.add(adsLoader.createHolderFactory(true));
      }
      delegates.add(FeedDelegates.Adapters.of(InterstitialAdWrapper.class, R.layout.feed_item_carousel_ad_gb, new MultiCallbackListener(12)));
      delegates.add(new HouseAds.Delegate(feedAdapter, true));
      delegates.add(FeedDelegates.Adapters.of(AdFactoryTask.class, R.layout.feed_item_carousel_ad_placeholder, new CompositeHandler(10)));
      feedAdapter.addDelegate(new FeedAdsAdapter(recyclerView, feedAdapter, delegates, adsScrollListener, adsFacade));
    }
    // recyclerView is already assigned at this point, so an overriding createDecoration can read
    // its resources.
    decoration = createDecoration();
    recyclerView.addItemDecoration(decoration);
    recyclerView.setAdapter(feedAdapter);
    view.getContext();
    // Orientation 0 is horizontal, and the layout is not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
    recyclerView.setHasFixedSize(false);
    recyclerView.setItemAnimator(null);
    // Carousels that receive the same pool can reuse each other's item views.
    recyclerView.setRecycledViewPool(recyclerListener);
  }
  
  /**
   * Sets 8dp between neighbouring items and 12dp of extra space at the carousel's ends, both
   * converted to pixels.
   */
  public CarouselSpacingDecoration createDecoration()
  {
    Resources resources = recyclerView.getResources();
    return new CarouselSpacingDecoration(ArrayUtils.dpToPx(8.0F, resources), ArrayUtils.dpToPx(12.0F, resources));
  }
  
  public View getTitleView()
  {
    return titleView;
  }
  
  @Override
  public final int getCarouselType()
  {
    return 2;
  }
  
  public abstract Collection<? extends FeedRequestKey> loadItems(String paramString);
  
  public abstract String getTitle();
  
  public abstract FeedRequestKey getCarouselData();
  
  @Override
  public final int getSpacingType()
  {
    return -1;
  }
  
  @Override
  public final void onChanged(BooleanState event)
  {
    feedAdapter.onChanged(event);
  }
  
  @Override
  public void onFirst()
  {
    // Saved state is applied once and then cleared. A later bind with nothing newly saved
    // therefore starts at the first item.
    FeedItem carouselData = getCarouselData();
    if (carouselData.hasSavedState())
    {
      ParcelableSparseArray recyclerViewState = carouselData.savedState;
      carouselData.savedState = null;
      recyclerView.restoreHierarchyState(recyclerViewState);
    }
    else
    {
      recyclerView.scrollToPosition(0);
    }
  }
  
  @Override
  public final void onSecond()
  {
    // Captures the recycler's view hierarchy state, including scroll position, into the carousel
    // data so that onFirst can restore it.
    ParcelableSparseArray recyclerViewSstate = new ParcelableSparseArray();
    recyclerView.saveHierarchyState(recyclerViewSstate);
    getCarouselData().savedState = recyclerViewSstate;
  }
  
  @Override
  public void onDestroy()
  {
    // The adapter is detached from the recycler before it is destroyed.
    recyclerView.setAdapter(null);
    feedAdapter.onDestroy();
  }
  
  @Override
  public final void onVisibilityPercentChanged(View view, int percent, int total)
  {
    feedAdapter.attachHelper.recheckAll();
  }
  
  @Override
  public void bind(FeedItem item, boolean partial)
  {
    // A partial bind keeps the current items, title and scroll position.
    if (partial) {
      return;
    }
    feedAdapter.replaceItems(loadItems(getCarouselData().name));
    titleView.setText(getTitle());
    onFirst();
  }
  
  @Override
  public final void recycleItem()
  {
    // State is saved before the items are cleared. Saving afterwards would record the scroll of an
    // empty list.
    onSecond();
    FeedGridAdapter feedGridAdapter = feedAdapter;
    feedGridAdapter.replaceItems(Collections.emptyList());
  }
  
  @Override
  public final void onSpacingChanged(ItemViewHolder2.Spacing spacing)
  {
    boolean dirty;
    // The larger side is applied symmetrically. For example, left 16 and right 24 give an offset
    // of 24 on both sides.
    int horizontalPadding = Math.max(spacing.padding.left, spacing.padding.right);
    int offset = decoration.offset;
    // Decorations are invalidated and the title padding updated only when the offset actually
    // changes.
    if (offset == horizontalPadding) {
      dirty = false;
    } else {
      decoration.offset = horizontalPadding;dirty = true;
    }
    if (dirty)
    {
      recyclerView.invalidateItemDecorations();
      View titleView = getTitleView();
      if (titleView != null) {
        titleView.setPadding(horizontalPadding, titleView.getPaddingTop(), horizontalPadding, titleView.getPaddingBottom());
      }
    }
    // the horizontal padding is moved to the carousel items, so the holder itself keeps none
    spacing.padding.right = 0;
    spacing.padding.left = 0;
  }
  
  /**
   * Computes item offsets for the carousel: half the spacing on inner sides, plus edge spacing and
   * offset at the ends.
   */
  public static final class CarouselSpacingDecoration
    extends RecyclerView.ItemDecoration
  {
    public final ItemViewHolder2.Spacing insets = new ItemViewHolder2.Spacing();
    public final int spacing;
    public final int edgeSpacing;
    /**
     * Set by onSpacingChanged and added to the edge spacing at the carousel's ends.
     */
    public int offset;
    
    public CarouselSpacingDecoration(int spacing, int edgeSpacing)
    {
      this.spacing = spacing;
      this.edgeSpacing = edgeSpacing;
    }
    
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
      // This single Spacing instance is reused for every item, so it is reset at the start of each
      // call.
      ItemViewHolder2.Spacing insets = this.insets;
      insets.baseInsets.setEmpty();
      insets.padding.setEmpty();
      insets.enabled = true;
      // Every item holder in this recycler must be a ItemViewHolder2, or this cast throws.
      RecyclerView.ViewHolder viewHolder = (ItemViewHolder2)recyclerView.getChildViewHolder(view);
      int pos = viewHolder == null ? -1 : viewHolder.getAdapterPosition();
      // An item with no adapter position gets the freshly cleared, empty insets.
      if (pos == -1)
      {
        insets.applyInsets(0, rect);
        return;
      }
      boolean isFirst = pos == 0;
      boolean isLast = pos == state.getItemCount() - 1;
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      boolean rtl = (layoutManager != null) && (layoutManager.getLayoutDirection() == 1);
      Rect rect2 = insets.baseInsets;
      // Middle items get half the spacing on each side, so with 8dp spacing neighbours sit 4 + 4 =
      // 8dp apart.
      if (!isFirst && !isLast)
      {
        rect2.right = rect2.right + spacing / 2;
        rect2.left = rect2.left + spacing / 2;
      }
      else
      {
        Rect rect3 = insets.padding;
        // the leading edge gets the extra edge spacing, mirrored for right-to-left layouts
        if ((isFirst && !rtl) || (isLast && rtl))
        {
          // For the first item in a left-to-right layout, this gives 4dp toward its neighbour and
          // 12dp plus the offset at the outer edge. A single item counts as both first and last,
          // and in either direction it takes only this branch.
          rect2.right = spacing / 2 + rect2.right;
          rect3.left = edgeSpacing + offset + rect3.left;
        }
        else
        {
          // The trailing end is the last item in left-to-right layouts and the first item in
          // right-to-left ones.
          rect3.right = edgeSpacing + offset + rect3.right;
          rect2.left = spacing / 2 + rect2.left;
        }
      }
      // An item holder that listens receives the computed insets before they are applied, so
      // nested holders can adjust them.
      if ((viewHolder instanceof ItemViewHolder2.SpacingListener))
      {
        ((ItemViewHolder2.SpacingListener)viewHolder).onSpacingChanged(insets);
      }
      insets.applyInsets(0, rect);
    }
  }
}
