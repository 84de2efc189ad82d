/*
 * Builds the rows of a suggestion list and keeps a RecyclerView in step with them.
 * updateSuggestions sorts incoming Suggestion objects into sections by their type code (see
 * SuggestionType), applies per-section rules that show, merge or suppress sections, caps the
 * result at 20 rows plus a settings row, and sends range notifications when the old and new lists
 * share a prefix. onCreateViewHolder maps each view type to a layout and a holder class; holders
 * report taps back through this adapter's SuggestionListener methods to the outer listener.
 * moveFocus and setFocused drive key navigation across the rows and into nested lists, onSwiped
 * deletes recent searches or clears the clipboard, and DividerDecoration reads the adapter's items
 * to draw card backgrounds and separators where the section changes. The adapter must be attached
 * before the speed dial observer and decoration work, and detaching undoes both.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.favorites.SuggestionFavoritesAdapter;
import com.opera.android.favorites.SuggestionFavoriteLayoutManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.suggested_sites.SuggestedSitesState;
import com.opera.android.suggestion.CompactSuggestionChip;
import com.opera.android.suggestion.CompactSuggestionView;
import com.opera.android.suggestion.SingleSuggestionView;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionButtonTargetView;
import com.opera.android.suggestion.URLSuggestionView;
import com.opera.android.theme.ThemeHost;
import com.opera.android.utilities.ImageCallback;
import com.opera.android.utilities.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.core.graphics.drawable.DrawableCompat;

public final class SuggestionListAdapter extends RecyclerView.Adapter implements SuggestionSource.SuggestionsUpdater, SuggestionListener, SwipeHelper.Callbacks {
   /**
    * Static, so it affects every adapter instance: while true, wrapForDisplay prefixes each
    * wrapped title with the suggestion's relevance.
    */
   public static boolean showPositionLabels;
   /**
    * The panel currently marked selected by setFocused. attachListener is registered on its view,
    * so detaching that view clears the focus.
    */
   public SidebarPanel focusedItem;
   /**
    * Read only in updateSuggestions, where it and the settings privacy flag must both hold for the
    * speed dial row to appear.
    */
   public boolean isPasteEnabled;
   /**
    * Starts as SuggestionListener.EMPTY rather than null, so the forwarding methods can call it
    * before an outer listener is assigned.
    */
   public SuggestionListener listener = SuggestionListener.EMPTY;
   /**
    * Weak references to every holder created by onCreateViewHolder. getViewHolders drops the
    * cleared ones as it walks the list.
    */
   public final ArrayList viewHolders = new ArrayList<>();
   /**
    * The rows in adapter position order. DividerDecoration and insertOrUpdate index into it
    * directly, so it must change only together with a matching notify call.
    */
   public List<SuggestionItem> items;
   /**
    * Never null after construction or an update. It is passed to every bind so rows can highlight
    * the match.
    */
   public String query;
   /**
    * One instance shared by all booking holders and the partner row's info listener. Its shown
    * flag makes onCaptureStart fire once per adapter, not once per bind.
    */
   public final ImpressionState stats;
   public final View.OnAttachStateChangeListener attachListener;
   public final SwipeHelper.SwipeAction swipeDeleteStyle;
   public final RecyclerView recyclerView;
   public final DirectionConfig sortConfig;
   public final DividerDecoration decoration;
   public final SearchHistoryStore historyStore;
   public final SettingsManager settings;
   public final PackageInfoCache favoritesProvider;
   public final SuggestedSitesManager suggestedSites;
   public final BrowserEventSink sitesCallback;
   public final NewsDataSource navigator;
   /**
    * When 1, sortConfig reverses section and row order. It is also passed to holders, where
    * setupButton picks the build button icon from it.
    */
   public final int mode;
   /**
    * Made visible when an update yields at least one row and hidden when it yields none.
    */
   public final ImageFactory footer;
   public final SitesChangeObserver sitesObserver;

   public SuggestionListAdapter(FadingRecyclerView recyclerView, SearchHistoryStore historyStore, SettingsManager settings, PackageInfoCache packageCache, SuggestedSitesManager suggestedSitesManager, BrowserEventSink browserEventSink, NewsDataSource dataSource, int mode, ImageFactory footer) {
      new HashSet<>();
      this.items = new ArrayList<>(1);
      // Starts empty so a bind before the first update still gets a non-null query.
      this.query = "";
      this.stats = new ImpressionState();
      // Clears the focus when the focused row's view leaves the window, for example when it is
      // recycled off screen, so focusedItem never keeps a detached view.
      this.attachListener = new View.OnAttachStateChangeListener() {
         @Override
         public final void onViewAttachedToWindow(View view) {
         }

         @Override
         public final void onViewDetachedFromWindow(View view) {
            SuggestionListAdapter.this.setFocused(null, false);
         }
      };
      // One delete action is shared by both swipe directions (see getSwipeActions).
      this.swipeDeleteStyle = new SwipeHelper.SwipeAction(R.attr.swipeDeleteBgColor, R.drawable.ic_material_delete, R.string.delete_recent_search);
      this.recyclerView = recyclerView;
      // Mode 1 is the only mode that reverses the list.
      this.sortConfig = new DirectionConfig(mode == 1);
      // The decoration reaches the adapter's items through the PresenterOwnerHolder, which is why
      // getDividerType reads holder.owner.items.
      this.decoration = new DividerDecoration(recyclerView.getContext(), new PresenterOwnerHolder(this));
      this.historyStore = historyStore;
      this.settings = settings;
      this.favoritesProvider = packageCache;
      this.suggestedSites = suggestedSitesManager;
      // Speed dial data changes are observed while the adapter is attached to its list.
      this.sitesObserver = new SitesChangeObserver(this, 7);
      this.sitesCallback = browserEventSink;
      this.navigator = dataSource;
      this.mode = mode;
      this.footer = footer;
   }

   /**
    * Reads the maskShape theme attribute (0 if unset) and the mask provider service from the
    * context, wraps the bitmap in a MaskedBitmapDrawable with them, and sizes it to width by
    * height.
    */
   public static MaskedBitmapDrawable createMaskedIcon(int width, int height, Context context, Bitmap bitmap) {
      TypedArray styledAttrs = context.obtainStyledAttributes(new int[]{R.attr.maskShape});
      int maskType = styledAttrs.getInt(0, 0);
      // Styled attributes must be recycled once read, and the value is already copied into
      // maskType.
      styledAttrs.recycle();
      MaskedBitmapDrawable result = new MaskedBitmapDrawable(maskType, bitmap, (MaskProvider)context.getSystemService("com.opera.android.graphics.MASK_PROVIDER_SERVICE"));
      result.setBounds(0, 0, width, height);
      return result;
   }

   /**
    * Wraps a suggestion as a single row. With labels on, a suggestion with relevance 1200 and
    * title "foo" is copied with the title "[1200]: foo", every other field kept. Locale.US keeps
    * the digits ASCII whatever the device locale.
    */
   public static SuggestionEntryItem wrapForDisplay(Suggestion suggestion, int viewType, SuggestionType type) {
      Suggestion displaySuggestion = suggestion;
      if (showPositionLabels) {
         String label = String.format(Locale.US, "[%d]: %s", suggestion.relevance, suggestion.title);
         // When the title already equals the label, the original suggestion is reused instead of
         // copied.
         if (!suggestion.title.equals(label)) {
            displaySuggestion = new Suggestion(suggestion.type, label, suggestion.subtitle, suggestion.url, suggestion.source, suggestion.text, suggestion.relevance, suggestion.imageUrl, suggestion.extraFlags, suggestion.sortIndex);
         }
      }

      return new SuggestionEntryItem(displaySuggestion, viewType, type);
   }

   /**
    * Walks up the parent chain recursively and returns the nearest RecyclerView ancestor. It
    * returns null when the chain reaches a parent that is not a View, or a view with no parent.
    */
   public static RecyclerView findParentRecycler(View view) {
      ViewParent parent = view.getParent();
      RecyclerView result;
      if (parent instanceof RecyclerView) {
         result = (RecyclerView)parent;
      } else if (parent instanceof View) {
         result = findParentRecycler((View)parent);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Maps a suggestion type code to the view type that onCreateViewHolder inflates. For example
    * code 10 gives 2, the trending panel, and 12 and 13 give 4 and 5, both using the paste layout.
    * Codes 9 and 11 and every unlisted code fall to 0, the URL row.
    */
   public static int getViewType(Suggestion suggestion) {
      int result;
      switch (suggestion.type) {
         case 8:
            result = 1;
            break;
         case 9:
         case 11:
         default:
            result = 0;
            break;
         case 10:
            result = 2;
            break;
         case 12:
            result = 4;
            break;
         case 13:
            result = 5;
            break;
         case 14:
            result = 3;
            break;
         case 16:
            result = 8;
            break;
         case 17:
            result = 9;
            break;
         case 18:
            result = 10;
            break;
         case 19:
            result = 11;
            break;
         case 20:
            result = 12;
      }

      return result;
   }

   /**
    * Holders are given this adapter as their listener, so their taps pass through here to the
    * outer listener.
    */
   @Override
   public final void onSuggestionUpdated(Suggestion suggestion, boolean isTapGesture) {
      this.listener.onSuggestionUpdated(suggestion, isTapGesture);
   }

   /**
    * Returns strong references to the holders still alive. Cleared references are removed through
    * the iterator, the only safe way to remove while iterating.
    */
   public final ArrayList getViewHolders() {
      ArrayList result = new ArrayList<>();
      Iterator iterator = this.viewHolders.iterator();

      while(iterator.hasNext()) {
         SuggestionViewHolder holder = (SuggestionViewHolder)((WeakReference)iterator.next()).get();
         if (holder != null) {
            result.add(holder);
         } else {
            iterator.remove();
         }
      }

      return result;
   }

   /**
    * Moves key focus one step. It collects the focusable panels under the list, sorts them into
    * reading order, finds the current one, then picks a neighbour: the next or previous entry for
    * sideways moves, or the first entry of the adjacent row (group) for up and down. An empty list
    * does nothing.
    */
   public final void moveFocus(FocusDirection direction) {
      if (this.items.isEmpty()) {
         return;
      }

      boolean scrolled = false;
      if (this.focusedItem != null) {
         View focusedView = this.focusedItem.getView();
         int searchDirection;
         switch (direction.ordinal()) {
            case 0:
               searchDirection = View.FOCUS_UP;
               break;
            case 1:
               searchDirection = View.FOCUS_DOWN;
               break;
            case 2:
               searchDirection = View.FOCUS_BACKWARD;
               break;
            case 3:
               searchDirection = View.FOCUS_FORWARD;
               break;
            default:
               searchDirection = 0;
               break;
         }
         focusedView.focusSearch(searchDirection);
      }

      // Captured before the search below, which compares entries against this panel by identity.
      SidebarPanel current = this.focusedItem;
      ArrayList entries = new ArrayList<>();
      View parent = this.recyclerView;
      // Visits every view under the list and gathers FocusEntry records, each pairing a panel with
      // a group used as its row.
      ViewUtils.visitViews(parent, View.class, new FocusableCollector(entries, 8, parent));
      boolean isRtl = parent.getLayoutDirection() == 1;
      // The comparator is given the layout direction, so the sorted order follows the visual order
      // in right-to-left layouts too.
      Collections.sort(entries, new ItemComparator2(isRtl));
      // Stays -1 when there is no current panel, or when it is not among the collected entries.
      int cursor = -1;

      for(int i = 0; i < entries.size(); ++i) {
         if (((FocusEntry)entries.get(i)).panel == current) {
            cursor = i;
            break;
         }
      }

      int index;
      if (cursor == -1) {
         // With nothing focused, a forward move starts at the first entry and a backward move at
         // the last.
         index = direction.isForward() ? 0 : entries.size() - 1;
      } else {
         index = direction.isForward() ? cursor + 1 : cursor - 1;
      }
      // Integer.MIN_VALUE matches no group, so without a current panel the first candidate is
      // taken.
      int anchorGroup = cursor != -1 ? ((FocusEntry)entries.get(cursor)).group : Integer.MIN_VALUE;
      int step = direction.isForward() ? 1 : -1;

      SidebarPanel target;
      while(true) {
         // Stepping past either end yields no target, and focus is then cleared.
         if (index < 0 || index >= entries.size()) {
            target = null;
            break;
         }

         FocusEntry candidate = (FocusEntry)entries.get(index);
         boolean isVertical = direction == FocusDirection.Up || direction == FocusDirection.Down;
         if (!isVertical) {
            target = candidate.panel;
            break;
         }

         // Entries in the current row are skipped, so up and down always leave the row. For
         // example, with groups [0, 0, 1, 1, 1] and focus on index 1, Down skips nothing and lands
         // on index 2.
         if (candidate.group == anchorGroup) {
            index += step;
            continue;
         }

         // Moving up lands on the first entry of the row above
         if (direction == FocusDirection.Up) {
            // Walks back while the entries stay in the candidate's row. With groups [0, 0, 1, 1,
            // 1] and focus on index 3, Up skips index 2 (same row), takes index 1, then walks to
            // index 0 and focuses it.
            while(index > 0) {
               --index;
               if (((FocusEntry)entries.get(index)).group != candidate.group) {
                  break;
               }
               candidate = (FocusEntry)entries.get(index);
            }
         }

         target = candidate.panel;
         break;
      }

      // The keyClick flag is true here, unlike the clear in updateSuggestions.
      if (target == null) {
         this.setFocused(null, true);
         return;
      }

      SidebarPanel previous = this.focusedItem;
      // Comparing the nearest RecyclerView ancestors detects a move into a different nested list,
      // such as the speed dial grid.
      RecyclerView prevRecycler = previous != null ? findParentRecycler(previous.getView()) : null;
      RecyclerView targetRecycler = findParentRecycler(target.getView());
      if (prevRecycler != targetRecycler && targetRecycler != null) {
         if (targetRecycler.getAdapter() != null) {
            RecyclerView.LayoutManager layout = targetRecycler.getLayoutManager();
            if (layout instanceof LinearLayoutManager) {
               LinearLayoutManager lm = (LinearLayoutManager)layout;
               // Backward moves other than Up, and Up in a vertical list, enter at the nested
               // list's last item. Every other move enters at its first item.
               if (!direction.isForward() && (lm.getOrientation() != 0 || direction != FocusDirection.Up)) {
                  // Scrolls only when the last item is not yet visible, so a second pass finds it
                  // in view and does not scroll again.
                  int last = targetRecycler.getAdapter().getItemCount() - 1;
                  if (lm.findLastVisibleItemPosition() < last) {
                     lm.scrollToPosition(last);
                     scrolled = true;
                  }
               } else if (lm.findFirstVisibleItemPosition() > 0) {
                  lm.scrollToPosition(0);
                  scrolled = true;
               }
            }
         }

         // Focus the target only after the nested list has scrolled to it
         if (scrolled) {
            // The retry runs after the scroll has laid out the nested list. It then finds the
            // target visible, sets scrolled to false and reaches setFocused.
            targetRecycler.post(() -> moveFocus(direction));
            return;
         }
      }

      this.setFocused(target, true);
   }

   /**
    * Does nothing when the panel is already focused, so the listener hears onItemUpdated only on a
    * real change. Passing null clears the focus. The old panel is deselected and loses the attach
    * listener before the new one gains both.
    */
   public final void setFocused(SidebarPanel panel, boolean keyClick) {
      if (panel != this.focusedItem) {
         if (this.focusedItem != null) {
            this.focusedItem.setSelected2(false);
            this.focusedItem.getView().removeOnAttachStateChangeListener(this.attachListener);
         }

         this.focusedItem = panel;
         if (panel != null) {
            panel.setSelected2(true);
            this.focusedItem.getView().addOnAttachStateChangeListener(this.attachListener);
         }

         this.onItemUpdated(this.focusedItem, keyClick);
      }
   }

   /**
    * Rebuilds all rows from scratch for a new query. Returns true when any change notification was
    * sent, and false only when the old and new lists are both empty.
    */
   @Override
   public final boolean updateSuggestions(String query, List<Suggestion> suggestions) {
      new HashSet<>(suggestions);
      // A null query is stored as the empty string, but queryEmpty below is computed from the raw
      // argument, which is also empty in that case.
      this.query = query == null ? "" : query;
      List<SuggestionItem> oldItems = this.items;
      // Holds the suggestions of each section in arrival order. Sections with no suggestions never
      // get an entry.
      EnumMap<SuggestionType, SuggestionGroup> sections = new EnumMap<>(SuggestionType.class);
      boolean queryEmpty = TextUtils.isEmpty(query);

      // Each suggestion goes to the first SuggestionType whose codes contain its type. A code in
      // no set is dropped.
      for (Suggestion suggestion : suggestions) {
         SuggestionType group = null;
         for (SuggestionType type : SuggestionType.values()) {
            if (type.codes.contains(suggestion.type)) {
               group = type;
               break;
            }
         }

         if (group == null) {
            continue;
         }

         SuggestionGroup entry = sections.get(group);
         if (entry == null) {
            // Only the OTHERS section removes duplicates by domain, and only while the query is
            // empty.
            entry = group == SuggestionType.OTHERS ? new UniqueUrlGroup(queryEmpty) : new SuggestionGroup();
            sections.put(group, entry);
         }

         entry.add(suggestion);
      }

      List<SuggestionItem> newItems = new ArrayList<>();
      SuggestionType[] orderedTypes;
      // In reversed mode the sections are visited in reverse, so the list is built from the bottom
      // up.
      if (this.sortConfig.reversed) {
         orderedTypes = CollectionUtils.reverse(Arrays.asList(SuggestionType.values())).toArray(new SuggestionType[0]);
      } else {
         orderedTypes = SuggestionType.values();
      }

      boolean reversed = this.sortConfig.reversed;
      for (SuggestionType type : orderedTypes) {
         SuggestionGroup entry = sections.get(type);
         if (entry == null) {
            entry = new SuggestionGroup();
         }

         ArrayList suggestionList = entry.items;
         List sortList = suggestionList;
         // Empty sections are skipped, so none of the cases below ever sees an empty list.
         if (suggestionList.isEmpty()) {
            continue;
         }

         switch(type) {
            case COPY:
               // Only the first copy suggestion is shown, as view type 3.
               newItems.add(new SuggestionEntryItem((Suggestion)suggestionList.get(0), 3, type));
               break;
            case SPEED_DIALS:
               // The speed dial row uses only the first suggestion as a placeholder; the grid it
               // shows comes from FavoritesViewHolder's own data.
               if (this.settings.hasPrivacyFlag(this.favoritesProvider) && this.isPasteEnabled) {
                  newItems.add(new SuggestionEntryItem((Suggestion)suggestionList.get(0), 7, type));
               }
               break;
            case PASTE: {
               SuggestionGroup copyEntry = sections.get(SuggestionType.COPY);
               if (copyEntry == null) {
                  copyEntry = new SuggestionGroup();
               }

               // A paste row appears only when there is no copy row. For example, input with codes
               // 14 and 12 shows only the copy row.
               if (copyEntry.items.isEmpty()) {
                  Suggestion first = (Suggestion)suggestionList.get(0);
                  newItems.add(new SuggestionEntryItem(first, getViewType(first), type));
               }
               break;
            }
            case SEARCH: {
               SuggestionGroup trendingEntry = sections.get(SuggestionType.TRENDING);
               if (trendingEntry == null) {
                  trendingEntry = new SuggestionGroup();
               }

               // The trending panel replaces the search panel: with both code 8 and code 10
               // present, only trending is shown.
               if (trendingEntry.items.isEmpty()) {
                  newItems.add(new SuggestionGroupItem(1, type, suggestionList));
               }
               break;
            }
            case RECENT:
               // The header comes before the entries in build order. Both share the RECENT
               // section, so no divider is drawn between them.
               newItems.add(new RecentHeaderItem(SuggestionType.RECENT));
               if (reversed) {
                  // The entries are reversed to match the reversed section order, keeping the
                  // header at the far end from the entries' natural top.
                  sortList = CollectionUtils.reverse(sortList);
               }

               for (Suggestion r : (List<Suggestion>)sortList) {
                  newItems.add(wrapForDisplay(r, getViewType(r), type));
               }
               break;
            case TRENDING:
               newItems.add(new SuggestionGroupItem(2, type, suggestionList));
               break;
            case OTHERS: {
               SuggestionGroup recentEntry = sections.get(SuggestionType.RECENT);
               if (recentEntry == null) {
                  recentEntry = new SuggestionGroup();
               }

               // The whole OTHERS section is hidden whenever recent searches exist.
               if (!recentEntry.items.isEmpty()) {
                  break;
               }

               if (reversed) {
                  sortList = CollectionUtils.reverse(sortList);
               }

               boolean hasBooking = false;
               for (Suggestion o : (List<Suggestion>)sortList) {
                  if (o.type == 16) {
                     hasBooking = true;
                     break;
                  }
               }

               // A booking suggestion hides partner suggestions
               for (Suggestion o : (List<Suggestion>)sortList) {
                  if (!hasBooking || o.type != 17) {
                     newItems.add(wrapForDisplay(o, getViewType(o), type));
                  }
               }
               break;
            }
            // SETTINGS suggestions land here and add nothing. The settings row is the SettingsItem
            // added after the cap.
            default:
               break;
         }
      }

      // Caps the rows at 20. The reversed mode keeps the last 20 rows: with 25 rows it keeps
      // subList(5, 25). Otherwise it keeps the first 20.
      int count = Math.min(newItems.size(), 20);
      // renderItems is a view over newItems, not a copy. Adding to it below writes through to the
      // backing list.
      List<SuggestionItem> renderItems = reversed ? newItems.subList(newItems.size() - count, newItems.size()) : newItems.subList(0, count);
      if (!renderItems.isEmpty()) {
         // The settings row goes at the far end: index 0 in reversed mode, after the last row
         // otherwise. A full list therefore holds 21 rows.
         renderItems.add(reversed ? 0 : renderItems.size(), new SettingsItem());
         this.footer.setVisible(true);
      } else {
         this.footer.setVisible(false);
      }

      this.items = renderItems;
      // Focus is cleared because positions have changed. The flag is false, so this is not
      // reported as a key press.
      this.setFocused(null, false);
      List<SuggestionItem> currentItems = this.items;
      ListDiffer.ItemMatcher equality = ListDiffer.ItemMatcher.DEFAULT;
      int sizeOld = oldItems.size();
      int sizeNew = currentItems.size();
      boolean changed = false;
      // When the shorter list matches the other's prefix, only the tail is inserted or removed and
      // the prefix is rebound. For example, old 5 rows and new 3 rows with an equal prefix give
      // changed(0, 3) and removed(3, 2). Any mismatch falls back to a full refresh.
      if (sizeOld > sizeNew) {
         if (!ViewUtils.equalElements(currentItems, oldItems.subList(0, sizeNew), equality)) {
            this.notifyDataSetChanged();
         } else {
            this.notifyItemRangeChanged(0, sizeNew);
            this.notifyItemRangeRemoved(sizeNew + 0, sizeOld - sizeNew);
         }
         changed = true;
      } else if (sizeOld < sizeNew) {
         if (!ViewUtils.equalElements(oldItems, currentItems.subList(0, sizeOld), equality)) {
            this.notifyDataSetChanged();
         } else {
            this.notifyItemRangeChanged(0, sizeOld);
            this.notifyItemRangeInserted(sizeOld + 0, sizeNew - sizeOld);
         }
         changed = true;
      } else if (sizeNew != 0) {
         if (!ViewUtils.equalElements(oldItems, currentItems, equality)) {
            this.notifyDataSetChanged();
         } else {
            this.notifyItemRangeChanged(0, sizeOld);
         }
         changed = true;
      }

      // In reversed mode the view is moved to the last row after any change, keeping that end in
      // view.
      if (changed && reversed) {
         int last = this.getItemCount() - 1;
         this.recyclerView.scrollToPosition(last);
      }

      return changed;
   }

   /**
    * Inserts, replaces or removes the single row of one section without a full rebuild. It scans
    * for the first row whose section comes at or after the given one in display order; ordinals
    * are negated in reversed mode, so the scan still follows the order in use.
    */
   public final void insertOrUpdate(Suggestion suggestion, int viewType, SuggestionType type) {
      int typeValue = this.sortConfig.reversed ? -type.ordinal() : type.ordinal();
      // Example, not reversed: rows from COPY, SEARCH, OTHERS, inserting PASTE (ordinal 2). COPY
      // (0) is before it and SEARCH (3) is not, so the index is 1. That row's view type 1 differs
      // from 4, so the paste row is inserted at 1.
      int index = 0;

      for(; index < this.items.size(); ++index) {
         int current = this.sortConfig.reversed ? -this.items.get(index).type.ordinal() : this.items.get(index).type.ordinal();
         if (current >= typeValue) {
            break;
         }
      }

      // A null suggestion removes the row at the found index, but only when its view type matches.
      // Otherwise nothing changes.
      if (suggestion == null) {
         if (index < this.items.size() && this.items.get(index).viewType == viewType) {
            this.items.remove(index);
            this.notifyItemRemoved(index);
         }

      } else {
         // The view type match decides between updating in place and inserting, so a different
         // kind of row from the same section is never overwritten.
         if (index < this.items.size() && this.items.get(index).viewType == viewType) {
            this.items.set(index, wrapForDisplay(suggestion, viewType, type));
            this.notifyItemChanged(index);
         } else {
            this.items.add(index, wrapForDisplay(suggestion, viewType, type));
            this.notifyItemInserted(index);
         }

      }
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   /**
    * Ids equal positions, so an id does not follow its row when rows move.
    */
   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final int getItemViewType(int position) {
      return this.items.get(position).viewType;
   }

   /**
    * Both swipe directions get the same delete action.
    */
   @Override
   public final void getSwipeActions(RecyclerView.ViewHolder vh, SwipeHelper.SwipeAction[] actions) {
      actions[0] = actions[1] = this.swipeDeleteStyle;
   }

   /**
    * Adds the decoration and colours it now and on every theme change. It raises the recycled pool
    * for URL rows (view type 0) to 20, matching the row cap, and starts the speed dial observer.
    * onDetachedFromRecyclerView undoes all of this.
    */
   @Override
   public final void onAttachedToRecyclerView(RecyclerView rv) {
      super.onAttachedToRecyclerView(rv);
      DividerDecoration decoration = this.decoration;
      rv.addItemDecoration(decoration);
      decoration.applyColor();
      ViewUtils.getThemeHolder(rv).addListener(decoration);
      rv.getRecycledViewPool().setMaxRecycledViews(0, 20);
      this.suggestedSites.dataSource.sites.observeForever(this.sitesObserver);
   }

   /**
    * Every holder gets the current query with its item, whether or not it uses it.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
      ((SuggestionViewHolder)holder).bind(this.items.get(i), this.query);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      int layoutId;
      switch(viewType) {
         case 0:
            layoutId = R.layout.url_suggestion_view;
            break;
         case 1:
            layoutId = R.layout.search_suggestions_panel;
            break;
         case 2:
            layoutId = R.layout.trending_suggestions_panel;
            break;
         case 3:
            layoutId = R.layout.copy_suggestion_view;
            break;
         case 4:
         case 5:
            layoutId = R.layout.paste_suggestion_view;
            break;
         case 6:
            layoutId = R.layout.recent_searches_header;
            break;
         case 7:
            layoutId = R.layout.speed_dials_suggestions;
            break;
         case 8:
            layoutId = R.layout.booking_suggestion_view;
            break;
         case 9:
            layoutId = R.layout.partner_suggestion_view;
            break;
         case 10:
            layoutId = R.layout.search_entity_suggestion_view;
            break;
         case 11:
            layoutId = R.layout.search_postfix_suggestion_view;
            break;
         case 12:
            layoutId = R.layout.customize_suggestions;
            break;
         default:
            layoutId = 0;
            break;
      }

      View itemView = inflater.inflate(layoutId, viewGroup, false);
      SuggestionViewHolder viewHolder;
      switch(viewType) {
         case 0:
            // URL rows also get the browser event sink, used for the extra actions on recent
            // search taps.
            viewHolder = new UrlViewHolder(itemView, this, this.sitesCallback, this.mode);
            break;
         case 1:
         case 2:
            viewHolder = new CompactViewHolder(itemView, this);
            break;
         case 3:
         case 4:
         case 5:
            // The holder receives the view type so it can pick its icon and tap flag.
            viewHolder = new ClipboardViewHolder(itemView, this, viewType);
            break;
         case 6:
            AdapterClearAllCallback clearAllCallback = new AdapterClearAllCallback(this);
            viewHolder = new ClearAllViewHolder(itemView, this, clearAllCallback);
            break;
         case 7:
            // The speed dial holder gets the sites manager, so it can observe the sites data and
            // report impressions itself.
            viewHolder = new FavoritesViewHolder(this.suggestedSites, itemView, this, this.sitesCallback, this.settings, this.navigator);
            break;
         case 8:
            viewHolder = new BookingViewHolder((SingleSuggestionView)itemView, this, this.stats, this.sitesCallback);
            break;
         case 9:
            ImpressionInfoListener infoListener = new ImpressionInfoListener(this.stats, 26);
            AdapterTask goAction = new AdapterTask(this, 28);
            viewHolder = new SearchSuggestionViewHolder((SingleSuggestionView)itemView, this, infoListener, goAction);
            break;
         case 10:
            viewHolder = new SuggestionWithImageViewHolder((SingleSuggestionView)itemView, this, this.mode);
            break;
         case 11:
            viewHolder = new SimpleSuggestionViewHolder((SingleSuggestionView)itemView, this, this.mode);
            break;
         case 12:
            CallbackBinder callbackBinder = new CallbackBinder(this, itemView);
            viewHolder = new CustomizeViewHolder(itemView, this, callbackBinder);
            break;
         default:
            throw new UnsupportedOperationException();
      }

      // Only a weak reference is kept, so recording a holder here does not keep it alive.
      this.viewHolders.add(new WeakReference(viewHolder));
      return viewHolder;
   }

   /**
    * Undoes onAttachedToRecyclerView: the theme listener, the decoration and the sites observer
    * are removed before the superclass call.
    */
   @Override
   public final void onDetachedFromRecyclerView(RecyclerView rv) {
      ThemeHost.ThemeState themeListeners = ViewUtils.getThemeHolder(rv);
      themeListeners.removeListener(this.decoration);
      rv.removeItemDecoration(this.decoration);
      this.suggestedSites.dataSource.sites.removeObserver(this.sitesObserver);
      super.onDetachedFromRecyclerView(rv);
   }

   /**
    * Each holder releases its own bound state here, such as pending image loads or the speed dial
    * grid.
    */
   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      ((SuggestionViewHolder)viewHolder).onRecycled();
   }

   /**
    * Deletes the swiped row's data and then the row. URL rows (view type 0) delete a recent search
    * from history (code 11 only). Clipboard rows (view types 3, 4, 5) empty the clipboard (codes
    * 12 and 13 only). Any other row returns at once.
    */
   @Override
   public final void onSwiped(RecyclerView.ViewHolder viewHolder, SwipeHelper.SwipeAction action) {
      if (viewHolder.getItemViewType() != 0) {
         int viewType = viewHolder.getItemViewType();
         int versionFlag = ClipboardViewHolder.VERSION_FLAG;
         if (viewType != 3 && viewType != 5 && viewType != 4) {
            return;
         }
      }

      SuggestionEntryItem item;
      if (viewHolder.getItemViewType() == 0) {
         item = (SuggestionEntryItem)((UrlViewHolder)viewHolder).item;
         if (item == null) {
            return;
         }

         Suggestion suggestion = item.suggestion;
         // Among URL rows, only recent searches (type 11) are deleted. The removal waits until
         // the stored history has been read.
         if (suggestion.type != 11) {
            return;
         }

         String urlString = suggestion.resolveUrl();
         // The history entry is found by the suggestion's resolved URL.
         this.historyStore.removeSearch(urlString);
      } else {
         item = (SuggestionEntryItem)((ClipboardViewHolder)viewHolder).item;
         if (item == null) {
            return;
         }

         int type = item.suggestion.type;
         if (type != 13 && type != 12) {
            return;
         }

         ClipboardManager cm = (ClipboardManager)viewHolder.itemView.getContext().getSystemService("clipboard");
         if (cm != null) {
            // clearPrimaryClip exists from API 28. Any exception it throws is caught and ignored,
            // and the row is still removed below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               try {
                  cm.clearPrimaryClip();
               } catch (Exception e) {
               }
            } else {
               // Older platforms cannot clear the clipboard, so replace it with an empty clip
               ClipDescription desc = new ClipDescription(null, new String[]{"x-opera/empty"});
               cm.setPrimaryClip(new ClipData(desc, new ClipData.Item("")));
            }
         }
      }

      // indexOf goes by SuggestionEntryItem.equals, which compares only the suggestion, so the
      // first row with an equal suggestion is removed. When no row matches, the list is left as
      // is, though the history or clipboard has already been changed.
      int index = this.items.indexOf(item);
      if (index >= 0) {
         this.items.remove(index);
         this.notifyItemRemoved(index);
         // When the last recent entry is gone, its header is removed too so it does not stand
         // alone.
         if (viewHolder instanceof UrlViewHolder) {
            boolean hasRecent = false;
            for (SuggestionItem o : this.items) {
               if (o instanceof SuggestionEntryItem && ((SuggestionEntryItem)o).suggestion.type == 11) {
                  hasRecent = true;
                  break;
               }
            }

            if (!hasRecent) {
               for(int i = 0; i < this.items.size(); ++i) {
                  if (this.items.get(i) instanceof RecentHeaderItem) {
                     this.items.remove(i);
                     this.notifyItemRemoved(i);
                     break;
                  }
               }
            }
         }

         // Divider types depend on neighbouring rows, so the decorations are recomputed after a
         // removal.
         this.recyclerView.invalidateItemDecorations();
      }
   }

   /**
    * Must stay in line with onSwiped: only recent searches and paste suggestions can be
    * swiped.
    */
   @Override
   public final boolean canSwipe(RecyclerView.ViewHolder viewHolder) {
      // This has to agree with the view type and code checks in onSwiped. A row that passes here
      // but fails there would be swiped and left in place.
      if (viewHolder instanceof UrlViewHolder) {
         SuggestionEntryItem entryItem = (SuggestionEntryItem)((UrlViewHolder)viewHolder).item;
         if (entryItem == null) {
            return false;
         }

         return entryItem.suggestion.type == 11;
      }

      // The clipboard holder also serves the copy row (code 14), which fails this code check.
      if (viewHolder instanceof ClipboardViewHolder) {
         SuggestionEntryItem entryItem = (SuggestionEntryItem)((ClipboardViewHolder)viewHolder).item;
         if (entryItem == null) {
            return false;
         }

         int type = entryItem.suggestion.type;
         return type == 12 || type == 13;
      }

      return false;
   }

   /**
    * Forwards focus changes from setFocused, along with whether they came from a key press.
    */
   @Override
   public final void onItemUpdated(SidebarPanel panel, boolean keyClick) {
      this.listener.onItemUpdated(panel, keyClick);
   }

   /**
    * Base of every row holder. The item is null until the first bind, which is why each click
    * handler checks it. Subclasses store the item in bind before using it.
    */
   public static class SuggestionViewHolder<I extends SuggestionItem> extends RecyclerView.ViewHolder {
      public I item;
      public final SuggestionListener listener;

      public SuggestionViewHolder(View itemView, SuggestionListener listener) {
         super(itemView);
         this.listener = listener;
      }

      public void bind(I item, String query) {
         this.item = item;
      }

      /**
       * Sets the build button icon from the mode: 0 gives the autocomplete icon, 1 the downward
       * autocomplete icon, and any other value resource 0, which shows no image.
       */
      public final ImageView setupButton(int mode) {
         ImageView button = (ImageView)ViewFinder.findView(this.itemView, R.id.suggestion_build_button);
         button.setImageResource(mode != 0 ? (mode != 1 ? 0 : R.drawable.ic_material_autocomplete_down) : R.drawable.ic_material_autocomplete);
         return button;
      }

      /**
       * Only CompactViewHolder overrides this.
       */
      public boolean isSwipeable() {
         return false;
      }

      /**
       * No-op hooks by default. FavoritesViewHolder overrides onConfigChanged and
       * CompactViewHolder overrides onDetached.
       */
      public void onConfigChanged(Configuration newConfig) {
      }

      public void onDetached() {
      }

      public void onRecycled() {
      }
   }

   /**
    * Draws a card background behind every row and 1dp separators where the section changes, plus
    * optional separators at the list's two ends. Spacing, backgrounds and separators all come from
    * getDividerType and getBottomDividerType, which compare each row's section with its
    * neighbours.
    */
   public static final class DividerDecoration extends RecyclerView.ItemDecoration implements ThemeHost.ThemeChangeListener {
      /**
       * Created lazily on the first onDrawOver, then reused and recoloured on each draw.
       */
      public ShapeDrawable dividerDrawable;
      /**
       * The background drawable's padding, read once in the constructor. onDraw grows each row's
       * background by it.
       */
      public final Rect paddingRect = new Rect();
      public final Rect tempRect = new Rect();
      public int colorAttr = R.attr.surfaceColor1dp;
      /**
       * Supplies the divider types for the first row (headerType) and the last row (footerType),
       * which have no neighbour to compare.
       */
      public DividerSpec dividerColor = DividerSpec.DEFAULT;
      public final Context context;
      /**
       * Extra space of 4dp added above a section's first row and below its last.
       */
      public final int spacing;
      public final Drawable background;
      public final PositionResolver positionResolver;

      public DividerDecoration(Context context, PresenterOwnerHolder positionResolver) {
         this.context = context;
         this.spacing = DisplayUtils.dpToPixels(4.0F, context.getResources());
         // mutate gives this decoration its own drawable state, so the colour filter set in
         // applyColor does not change other users of the same resource.
         this.background = DrawableUtils2.getDrawable(context, R.drawable.card_z0_horizontal).mutate();
         this.background.getPadding(this.paddingRect);
         this.positionResolver = positionResolver;
      }

      /**
       * Draws nothing for type 0. Type 1 spans the whole list width and any other type, such as 2
       * from a section change, spans only the row. Alpha follows the row, so a fading row fades
       * its divider too.
       */
      public static void drawDivider(Canvas canvas, RecyclerView parent, View child, ShapeDrawable divider, int top, int bottom, int dividerType) {
         if (dividerType != 0) {
            int left = dividerType == 1 ? 0 : child.getLeft();
            int right = dividerType == 1 ? parent.getWidth() : child.getRight();
            divider.setAlpha((int)(child.getAlpha() * 255.0F));
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
         }

      }

      @Override
      public final void onThemeChanged() {
         this.applyColor();
      }

      /**
       * Adds spacing above a row that starts a section and below one that ends it. For example,
       * with rows from SEARCH, OTHERS, OTHERS, row 0 gets bottom spacing and row 1 top spacing;
       * row 0's top and row 2's bottom depend on dividerColor instead.
       */
      @Override
      public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         outRect.setEmpty();
         int position = parent.getChildAdapterPosition(view);
         int topType = this.getDividerType(position);
         int extra = this.spacing;
         if (topType != 0) {
            outRect.top += extra;
         }

         if (this.getBottomDividerType(position, state) != 0) {
            outRect.bottom += extra;
         }

      }

      /**
       * Draws each row's card background shifted by the row's translationY, so it follows animated
       * rows.
       */
      @Override
      public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
         for(int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            int dy = Math.round(child.getTranslationY());
            int pos = parent.getChildAdapterPosition(child);
            int left = child.getLeft();
            // Row translation is folded into top and bottom.
            int top = child.getTop() + dy;
            int right = child.getRight();
            int bottom = child.getBottom() + dy;
            boolean hasTop = this.getDividerType(pos) != 0;
            boolean hasBottom = this.getBottomDividerType(pos, state) != 0;
            float alpha = child.getAlpha();
            int x0 = left - this.paddingRect.left;
            int y0 = top - this.paddingRect.top;
            int x1 = right + this.paddingRect.right;
            int y1 = this.paddingRect.bottom + bottom;
            // At a section edge the background extends into the spacing added by getItemOffsets.
            if (hasTop) {
               y0 -= this.spacing;
            }

            if (hasBottom) {
               y1 += this.spacing;
               bottom += this.spacing;
            }

            canvas.save();
            // The clip ends at the row bottom, plus the spacing at a section end, while the
            // background runs further down by its bottom padding. The bottom padding is therefore
            // never drawn, while the top padding shows above the row.
            canvas.clipRect(x0, y0, x1, bottom);
            this.background.setBounds(x0, y0, x1, y1);
            this.background.setAlpha((int)(alpha * 255.0F));
            this.background.draw(canvas);
            canvas.restore();
         }

      }

      /**
       * Draws separators over the rows, and only when a layout manager is set.
       */
      @Override
      public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
         if (parent.getLayoutManager() != null) {
            Context context = parent.getContext();
            if (this.dividerDrawable == null) {
               ShapeDrawable drawable = new ShapeDrawable(new RectShape());
               drawable.setIntrinsicHeight(DisplayUtils.dpToPixels(1.0F, context.getResources()));
               this.dividerDrawable = drawable;
            }

            // The colour is read on every draw, so a theme change is picked up without rebuilding
            // the drawable.
            this.dividerDrawable.getPaint().setColor(ThemeColors.getSeparatorColor(context));
            ShapeDrawable divider = this.dividerDrawable;
            int count = parent.getChildCount();

            for(int i = 0; i < count; ++i) {
               View child = parent.getChildAt(i);
               RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
               // Uses the layout position, which matches what is on screen during animations.
               int pos = holder != null ? holder.getLayoutPosition() : -1;
               int topDivider = this.getDividerType(pos);
               // A top separator is drawn only for row 0. Other section starts get theirs from the
               // previous row's bottom separator.
               if (topDivider != 0 && pos == 0) {
                  parent.getDecoratedBoundsWithMargins(child, this.tempRect);
                  int y0 = this.tempRect.top + Math.round(child.getTranslationY());
                  int y1 = y0 + divider.getIntrinsicHeight();
                  drawDivider(canvas, parent, child, divider, y0, y1, topDivider);
               }

               int bottomDivider = this.getBottomDividerType(pos, state);
               if (bottomDivider != 0) {
                  parent.getDecoratedBoundsWithMargins(child, this.tempRect);
                  // The separator sits inside the bottom edge of the row's decorated bounds.
                  int y1 = this.tempRect.bottom + Math.round(child.getTranslationY());
                  int y0 = y1 - divider.getIntrinsicHeight();
                  drawDivider(canvas, parent, child, divider, y0, y1, bottomDivider);
               }
            }

         }
      }

      /**
       * Position 0 takes the header type from the spec. Other rows get type 2 when their section
       * differs from the previous row's and 0 when it matches. For example, rows from RECENT,
       * RECENT, OTHERS give 2 at position 2 and 0 at position 1. A position of -1 gives 0.
       */
      public final int getDividerType(int pos) {
         if (pos == 0) {
            return this.dividerColor.headerType;
         }

         PresenterOwnerHolder holder = (PresenterOwnerHolder)this.positionResolver;
         boolean newType;
         if (pos != -1 && pos != 0) {
            SuggestionListAdapter adapter = holder.owner;
            SuggestionItem current = adapter.items.get(pos);
            SuggestionItem previous = adapter.items.get(pos - 1);
            newType = current.type != previous.type;
         } else {
            newType = false;
         }

         return newType ? 2 : 0;
      }

      /**
       * The last position, by the layout state's count, takes the footer type. Any other row gets
       * type 2 when the next row is in a different section. Position -1 and the adapter's last row
       * give 0.
       */
      public final int getBottomDividerType(int pos, RecyclerView.State state) {
         if (pos == state.getItemCount() - 1) {
            return this.dividerColor.footerType;
         }

         PresenterOwnerHolder holder = (PresenterOwnerHolder)this.positionResolver;
         boolean newType;
         if (pos == -1) {
            newType = false;
         } else {
            SuggestionListAdapter adapter = holder.owner;
            if (pos != adapter.getItemCount() - 1) {
               SuggestionItem current = adapter.items.get(pos);
               SuggestionItem next = adapter.items.get(pos + 1);
               newType = current.type != next.type;
            } else {
               newType = false;
            }
         }

         return newType ? 2 : 0;
      }

      /**
       * Multiplies the background by the colour of colorAttr, using the surface01_light colour if
       * the attribute does not resolve. onThemeChanged calls this again after each theme change.
       */
      public final void applyColor() {
         int color = ThemeAttributes.resolveColorStateList(this.context, this.colorAttr, R.color.surface01_light).getDefaultColor();
         this.background.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
      }

      public interface PositionResolver {
      }
   }

   /**
    * Holder for the settings row (view type 12). Each bind attaches a fresh button action and
    * click handler, both built from this holder's callback.
    */
   public static final class CustomizeViewHolder extends SuggestionViewHolder<SuggestionItem> {
      public final CustomizeListener callback;

      public CustomizeViewHolder(View itemView, SuggestionListener listener, CallbackBinder callback) {
         super(itemView, listener);
         this.callback = callback;
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         this.item = item;
         SuggestionButtonTargetView button = (SuggestionButtonTargetView)this.itemView.findViewById(R.id.customize_button);
         CustomizeListener customizeListener = this.callback;
         button.action = new DeferredTaskRunner(customizeListener, 29);
         button.setOnClickListener(new ClickHandler(this, 21));
      }

      public interface CustomizeListener {
      }
   }

   /**
    * Holder for view type 11. A tap on the row reports true and a tap on the build button reports
    * false, so the listener can tell the two apart.
    */
   public static final class SimpleSuggestionViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public final SingleSuggestionView suggestionView;
      public final TextView titleView;

      public SimpleSuggestionViewHolder(SingleSuggestionView suggestionView, SuggestionListener listener, int mode) {
         super(suggestionView, listener);
         this.suggestionView = suggestionView;
         this.titleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_title);
         suggestionView.setOnClickListener(this);
         this.setupButton(mode).setOnClickListener(this);
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         Suggestion suggestion = itemProxy.suggestion;
         this.suggestionView.setSuggestion(suggestion);
         String title = suggestion.title;
         this.titleView.setText(title);
      }

      @Override
      public final void onClick(View target) {
         if (this.item == null) {
            return;
         }
         // Clicks from any other view are ignored.
         if (target != this.itemView && target.getId() != R.id.suggestion_build_button) {
            return;
         }
         boolean useTap = target == this.itemView;
         Suggestion suggestion = ((SuggestionEntryItem)this.item).suggestion;
         this.listener.onSuggestionUpdated(suggestion, useTap);
      }
   }

   /**
    * Holder for view type 10: title, optional subtitle and an image loaded from the suggestion's
    * image URL, with a search icon when there is none.
    */
   public static final class SuggestionWithImageViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public boolean usingPlaceholder;
      public final SingleSuggestionView suggestionView;
      public final TextView titleView;
      public final TextView subtitleView;
      public final ImageView iconView;
      public final int imageSize;
      public final int imagePadding;
      /**
       * Picasso keeps only a weak reference to a Target, so this field holds it for as long as the
       * holder lives. It is also the key used to cancel the request.
       */
      public final com.squareup.picasso.Target picassoTarget;

      public SuggestionWithImageViewHolder(SingleSuggestionView suggestionView, SuggestionListener listener, int mode) {
         super(suggestionView, listener);
         this.suggestionView = suggestionView;
         this.titleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_title);
         this.subtitleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_string);
         this.iconView = (ImageView)ViewFinder.findView(suggestionView, R.id.suggestion_type_image);
         this.imageSize = DisplayUtils.dpToPixels(32.0F, suggestionView.getResources());
         this.imagePadding = DisplayUtils.dpToPixels(4.0F, suggestionView.getResources());
         this.picassoTarget = new com.squareup.picasso.Target() {
            @Override
            public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
               if (bitmap != null) {
                  SuggestionWithImageViewHolder holder = SuggestionWithImageViewHolder.this;
                  ImageView icon = holder.iconView;
                  float padding = (float)holder.imagePadding;
                  float width = (float)bitmap.getWidth();
                  float height = (float)bitmap.getHeight();
                  // Scales the padding by the bitmap's aspect ratio and truncates. A 64 by 32
                  // bitmap with 4px padding gives (int)(0.5 * 4) = 2, and a square one gives the
                  // full 4.
                  int size = (int)(Math.min(width, height) / Math.max(width, height) * padding);
                  PathInterpolator interpolator = RoundedImages.INTERPOLATOR;
                  icon.setImageDrawable(new RoundedImages.RoundedDrawable(bitmap, size, size));
               }

            }

            @Override
            public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            // A null placeholder leaves the current icon in place.
            @Override
            public final void onPrepareLoad(Drawable placeHolderDrawable) {
               if (placeHolderDrawable != null) {
                  SuggestionWithImageViewHolder.this.iconView.setImageDrawable(placeHolderDrawable);
               }

            }
         };
         suggestionView.setOnClickListener(this);
         this.setupButton(mode).setOnClickListener(this);
         ViewUtils.applyTheme(this.iconView, new IconThemeListener(this, 11));
      }

      /**
       * Cancels any earlier request first, so a late result for an old URL cannot land on the
       * reused row.
       */
      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         Suggestion suggestion = itemProxy.suggestion;
         this.suggestionView.setSuggestion(suggestion);
         this.updateTexts(suggestion);
         com.squareup.picasso.Picasso picasso = NetworkSetup.picassoHolder.picasso;
         com.squareup.picasso.Target target = this.picassoTarget;
         picasso.cancelRequest(target);
         // No image URL: a themed search icon is shown instead.
         if (TextUtils.isEmpty(suggestion.imageUrl)) {
            ImageView icon = this.iconView;
            Context context = icon.getContext();
            Drawable drawable = DrawableUtils2.getDrawable(context, R.drawable.ic_material_search);
            DrawableCompat.setTintList(drawable, ThemeColors.getControlNormalColors(context));
            icon.setImageDrawable(drawable);
            this.usingPlaceholder = true;
         } else {
            com.squareup.picasso.RequestCreator request = picasso.load(suggestion.imageUrl);
            int size = this.imageSize;
            // Images are resized to a 32dp square with a rounded-rect placeholder until they load.
            request.resize(size, size);
            ShapeDrawable shape = ShapeDrawables.createRoundRect(size, this.imagePadding, suggestion.extraFlags);
            request.placeholder(shape);
            request.centerInside();
            request.into(target);
            this.usingPlaceholder = false;
         }

      }

      /**
       * Cancels the pending load before clearing, so the recycled row stays blank.
       */
      @Override
      public final void onRecycled() {
         NetworkSetup.picassoHolder.picasso.cancelRequest(this.picassoTarget);
         this.updateTexts(null);
         this.iconView.setImageDrawable(null);
         this.usingPlaceholder = false;
      }

      /**
       * A null suggestion clears both texts but leaves the subtitle's visibility as it was. The
       * next bind sets it again. An empty subtitle hides the view, and a null subtitle is not
       * allowed since isEmpty is called on it.
       */
      public final void updateTexts(Suggestion suggestion) {
         if (suggestion == null) {
            this.titleView.setText("");
            this.subtitleView.setText("");
         } else {
            this.titleView.setText(suggestion.title);
            String subtitle = suggestion.subtitle;
            if (subtitle.isEmpty()) {
               this.subtitleView.setVisibility(View.GONE);
            } else {
               this.subtitleView.setVisibility(View.VISIBLE);
               this.subtitleView.setText(subtitle);
            }
         }

      }

      @Override
      public final void onClick(View view) {
         if (this.item == null) {
            return;
         }
         if (view != this.itemView && view.getId() != R.id.suggestion_build_button) {
            return;
         }
         boolean useTap = view == this.itemView;
         Suggestion suggestion = ((SuggestionEntryItem)this.item).suggestion;
         this.listener.onSuggestionUpdated(suggestion, useTap);
      }
   }

   /**
    * Holder for view type 9, the partner layout. Any click, on the row or the go button, reports
    * the suggestion as a tap and then records an opened count under the suggestion's sortIndex.
    */
   public static final class SearchSuggestionViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public static final int BASE_FLAG;
      /**
       * Each holder gets its own Metrics around a new StatsRecorder.
       */
      public final Metrics metrics = new Metrics(new StatsRecorder(AppServices.getFeatures()));
      public final SingleSuggestionView suggestionView;
      public final InfoClickListener infoListener;
      public final Runnable goAction;
      public final TextView titleView;
      public final TextView subtitleView;
      public final ImageView iconView;

      static {
         BASE_FLAG = 0;
      }

      public SearchSuggestionViewHolder(SingleSuggestionView suggestionView, SuggestionListener listener, ImpressionInfoListener infoListener, AdapterTask goAction) {
         super(suggestionView, listener);
         this.suggestionView = suggestionView;
         this.infoListener = infoListener;
         this.goAction = goAction;
         this.titleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_title);
         this.subtitleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_string);
         this.iconView = (ImageView)ViewFinder.findView(suggestionView, R.id.suggestion_type_image);
         suggestionView.setOnClickListener(this);
         View button = (StylingImageButton)ViewFinder.findView(suggestionView, R.id.suggestion_go_button);
         button.setOnClickListener(this);
         Drawable arrowImage = DrawableUtils2.getDrawable(suggestionView.getContext(), R.drawable.ic_material_arrow_forward_16dp);
         DrawableThemeListener drawableThemeListener = new DrawableThemeListener(arrowImage, 11);
         ViewUtils.applyTheme(button, drawableThemeListener);
         // Applied once at once so the arrow is set before any theme change arrives.
         drawableThemeListener.onThemeApplied(button);
      }

      /**
       * The icon is loaded at the large favourite icon size. An empty image URL reports a null
       * result to the callback at once. ImageLoader.load is then called with the same URL either
       * way.
       */
      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         this.suggestionView.setSuggestion(itemProxy.suggestion);
         int iconSize = FavoritesStore.getLargeIconSize(this.iconView.getContext());
         ImageView icon = this.iconView;
         String imageUrl = itemProxy.suggestion.imageUrl;
         ImageResultCallback callback = new ImageResultCallback(this, 7, itemProxy);
         if (TextUtils.isEmpty(imageUrl)) {
            callback.onResult(null);
         }

         ImageLoader.load(icon, imageUrl, iconSize, iconSize, 16384, new ImageTransform2(), new ImageCallback(icon, callback));
      }

      /**
       * Clears the texts and icon, then cancels the icon's pending load.
       */
      @Override
      public final void onRecycled() {
         this.updateContent(null, null);
         ImageLoader.cancel(this.iconView);
      }

      /**
       * The subtitle shows the suggestion's text, or its resolved URL when the text is null. The
       * icon is replaced even when maskedImage is null.
       */
      public final void updateContent(Suggestion suggestion, MaskedBitmapDrawable maskedImage) {
         if (suggestion == null) {
            this.titleView.setText("");
            this.subtitleView.setText("");
         } else {
            this.titleView.setText(suggestion.title);
            String text = suggestion.text;
            this.subtitleView.setText(text == null ? suggestion.resolveUrl() : text);
         }

         this.iconView.setImageDrawable(maskedImage);
      }

      @Override
      public final void onClick(View view) {
         SuggestionItem current = this.item;
         if (current == null) {
            return;
         }

         SuggestionEntryItem entry = (SuggestionEntryItem)current;
         this.listener.onSuggestionUpdated(entry.suggestion, true);
         int sortIndex = ((SuggestionEntryItem)this.item).suggestion.sortIndex;
         Metrics metrics = this.metrics;
         GroupStats groups = new GroupStats(3);
         // One opened count is added to the group for this sortIndex, and the whole GroupStats is
         // recorded at once.
         groups.get(sortIndex).opened += 1L;
         metrics.tracker.record(groups);
      }

      public static final class Metrics {
         public final StatsRecorder tracker;

         public Metrics(StatsRecorder tracker) {
            this.tracker = tracker;
         }
      }

      public interface InfoClickListener {
      }
   }

   /**
    * Shared by every booking holder of one adapter. shown turns true on the first booking bind and
    * is never reset here.
    */
   public static final class ImpressionState {
      public boolean shown;
      public final HashSet seenIds = new HashSet<>();
   }

   /**
    * Holder for view type 8. Its masked logo is built once in the constructor, not per bind.
    */
   public static final class BookingViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public final SingleSuggestionView suggestionView;
      public final TextView titleView;
      public final ImpressionState impressions;
      public final BrowserEventSink actions;

      public BookingViewHolder(SingleSuggestionView suggestionView, SuggestionListener listener, ImpressionState impressions, BrowserEventSink browserEventSink) {
         super(suggestionView, listener);
         this.suggestionView = suggestionView;
         ImageView imageView = (ImageView)ViewFinder.findView(suggestionView, R.id.suggestion_type_image);
         Drawable rawImage = DrawableUtils2.getDrawable(suggestionView.getContext(), R.drawable.ic_booking_logo);
         Bitmap bitmapImage = BitmapFactoryHelper.createBitmap(rawImage, rawImage.getIntrinsicWidth(), rawImage.getIntrinsicHeight());
         Context context = suggestionView.getContext();
         // The icon is sized from the ImageView's current width and height when the holder is
         // created.
         imageView.setImageDrawable(SuggestionListAdapter.createMaskedIcon(imageView.getWidth(), imageView.getHeight(), context, bitmapImage));
         this.titleView = (TextView)ViewFinder.findView(suggestionView, R.id.suggestion_title);
         this.impressions = impressions;
         this.actions = browserEventSink;
         suggestionView.setOnClickListener(this);
         View searchButton = (StylingImageButton)ViewFinder.findView(suggestionView, R.id.suggestion_go_button);
         searchButton.setOnClickListener(this);
         Drawable arrowIcon = DrawableUtils2.getDrawable(suggestionView.getContext(), R.drawable.ic_material_arrow_forward_16dp);
         DrawableThemeListener arrowTheme = new DrawableThemeListener(arrowIcon, 11);
         ViewUtils.applyTheme(searchButton, arrowTheme);
         arrowTheme.onThemeApplied(searchButton);
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         this.suggestionView.setSuggestion(itemProxy.suggestion);
         String title = itemProxy.suggestion.title;
         this.titleView.setText(title);
         // Only the first booking bind across the adapter sends onCaptureStart. Later binds see
         // shown already set.
         if (!this.impressions.shown) {
            this.actions.onCaptureStart();
            this.impressions.shown = true;
         }

      }

      /**
       * Reports the suggestion as a tap and then sends onHideBars.
       */
      @Override
      public final void onClick(View view) {
         SuggestionItem current = this.item;
         if (current == null) {
            return;
         }
         Suggestion suggestion = ((SuggestionEntryItem)current).suggestion;
         this.listener.onSuggestionUpdated(suggestion, true);
         this.actions.onHideBars();
      }
   }

   /**
    * Holder for the speed dial row (view type 7). It hosts a nested grid RecyclerView, builds the
    * grid on the first bind, observes the sites LiveData while bound, and tears everything down in
    * onRecycled. A FavoriteTracker collects what the grid shows and reports it when the row is
    * recycled or an item is clicked.
    */
   public static final class FavoritesViewHolder extends SuggestionViewHolder<SuggestionItem> implements Observer<SuggestedSitesState.DataState> {
      public RecyclerView gridView;
      public SuggestionFavoriteLayoutManager layoutManager;
      public SuggestionFavoritesAdapter gridAdapter;
      public RecyclerView.OnScrollListener scrollListener;
      /**
       * Makes the scroll event fire once per binding. onRecycled resets it.
       */
      public boolean analyticsSent;
      /**
       * onChanged submits sites only while this is non-zero, and submits an empty list otherwise.
       */
      public int sectionIndex;
      /**
       * True from bind until the tracker reports, so onRecycled reports only if nothing was
       * reported since the bind.
       */
      public boolean dirty;
      /**
       * onChanged acts only while this is true. It turns false after the first non-null state
       * submitted with a non-zero sectionIndex, so later data changes are ignored until the row is
       * bound again.
       */
      public boolean awaitingData;
      public final FavoriteRecordList listAdapter = new FavoriteRecordList();
      public final SuggestedSitesManager sitesManager;
      public final FavoriteTracker visibilityTracker;
      public final LiveData<SuggestedSitesState.DataState> sitesLiveData;
      public final BrowserEventSink actions;
      public final SettingsManager settings;
      public final NewsDataSource navigator;

      public FavoritesViewHolder(SuggestedSitesManager sitesManager, View itemView, SuggestionListener listener, BrowserEventSink actions, SettingsManager settings, NewsDataSource navigator) {
         super(itemView, listener);
         this.sitesManager = sitesManager;
         this.visibilityTracker = new FavoriteTracker(new RouteHandler(this, 28), actions);
         this.sitesLiveData = sitesManager.dataSource.sites;
         this.actions = actions;
         this.settings = settings;
         this.navigator = navigator;
      }

      /**
       * Only the first bind after creation or recycling builds the grid. A later bind just stores
       * the item, because gridView is already set.
       */
      @Override
      public final void bind(SuggestionItem item, String query) {
         this.item = item;
         if (this.gridView != null) {
            return;
         }

         (this.gridView = (RecyclerView)this.itemView.findViewById(R.id.grid)).setItemAnimator(null);
         // The config is created once and shared by the grid adapter and the layout manager.
         GridLayoutConfig gridConfig = new GridLayoutConfig(this.gridView.getResources(), 1);
         SuggestionFavoritesAdapter adapter = this.gridAdapter = new SuggestionFavoritesAdapter(this.listAdapter, this.settings, gridConfig, this.visibilityTracker, this.navigator);
         this.gridView.setAdapter(adapter);
         LiveData liveData = this.sitesLiveData;
         liveData.observeForever(this);
         // The flag is set before the current value is pushed, so the first onChanged is not
         // ignored.
         this.awaitingData = true;
         // Pushes the LiveData's current value at once, so the grid is filled before any change
         // arrives.
         this.onChanged((SuggestedSitesState.DataState)liveData.getValue());
         FavoriteTracker tracker = this.visibilityTracker;
         // A fresh binding starts with no recorded items, so the next report covers only this
         // binding.
         tracker.currentItems.clear();
         tracker.previousItems.clear();
         this.dirty = true;
         SuggestionFavoriteLayoutManager manager = this.layoutManager = new SuggestionFavoriteLayoutManager(this.gridView, gridConfig, this.gridAdapter, new SwitchCallback5(this, 17));
         this.gridView.setLayoutManager(manager);
         RecyclerView.OnScrollListener listener = this.scrollListener = new RecyclerView.OnScrollListener() {
            // Runs only when scrolling stops (state 0 is idle). It passes the visible range to the
            // columns listener only when it differs from the one last recorded in the layout
            // manager.
            @Override
            public final void onScrollStateChanged(RecyclerView rv, int state) {
               if (state != 0) {
                  return;
               }

               FavoritesViewHolder holder = FavoritesViewHolder.this;
               SuggestionFavoriteLayoutManager lm = holder.layoutManager;
               int first = lm.findFirstVisibleItemPosition();
               int last = lm.findLastVisibleItemPosition();
               if (first != lm.lastFirstPosition || last != lm.lastLastPosition) {
                  lm.lastFirstPosition = first;
                  lm.lastLastPosition = last;
                  lm.columnsListener.onColumnsChanged(first, last);
               }

               if (!holder.analyticsSent) {
                  holder.analyticsSent = true;
                  holder.actions.onSpeedDialsScrolled();
               }
            }
         };
         this.gridView.addOnScrollListener(listener);
      }

      /**
       * Recomputes the grid config for the new resources and applies the cell width and span count
       * to the existing layout manager and adapter instead of rebuilding the grid.
       */
      @Override
      public final void onConfigChanged(Configuration newConfig) {
         if (this.layoutManager != null && this.gridAdapter != null) {
            View grid = this.gridView;
            if (grid != null) {
               GridLayoutConfig gridConfig = new GridLayoutConfig(grid.getResources(), 1);
               SuggestionFavoriteLayoutManager lm = this.layoutManager;
               lm.cellWidth = gridConfig.itemSize.x;
               lm.spanCount = gridConfig.spanCount;
               this.gridAdapter.setSource(gridConfig);
            }
         }
      }

      /**
       * Assumes bind has run, since it dereferences gridView. The grid is detached first, then any
       * pending report is sent with position -1 and kind NONE. Removing the observer before
       * submitting an empty list keeps a late change from refilling the grid. Clearing gridView
       * makes the next bind rebuild it.
       */
      @Override
      public final void onRecycled() {
         this.gridView.setAdapter(null);
         this.gridView.setLayoutManager(null);
         this.gridView.removeOnScrollListener(this.scrollListener);
         this.analyticsSent = false;
         if (this.dirty) {
            this.visibilityTracker.reportChange(-1, ChangeKind.NONE);
            this.dirty = false;
         }

         this.sitesLiveData.removeObserver(this);
         this.listAdapter.submitList(Collections.emptyList());
         this.awaitingData = false;
         this.gridView = null;
      }

      /**
       * A null state or a zero sectionIndex submits an empty list and keeps waiting. Otherwise the
       * mixed sites for that section are submitted once.
       */
      @Override
      public final void onChanged(SuggestedSitesState.DataState state) {
         if (!this.awaitingData) {
            return;
         }

         int index;
         List<FavoriteRecord> value;
         if (state != null && (index = this.sectionIndex) != 0) {
            this.awaitingData = false;
            value = state.mixSites(index);
         } else {
            value = Collections.emptyList();
         }

         this.listAdapter.submitList(value);
      }
   }

   /**
    * Collects the speed dials shown in the grid by position and reports them in one batch.
    * currentItems and previousItems are cleared after each report, and both are read only through
    * reportChange.
    */
   public static final class FavoriteTracker implements FavoriteChangeListener {
      public final SparseArray<FavoriteRecord> currentItems = new SparseArray<>();
      public final SparseArray<FavoriteRecord> previousItems = new SparseArray<>();
      public final StatsRecorder tracker = new StatsRecorder(AppServices.getFeatures());
      public final FavoriteSource source;
      public final BrowserEventSink actions;

      public FavoriteTracker(RouteHandler source, BrowserEventSink actions) {
         this.source = source;
         this.actions = actions;
      }

      /**
       * Collects the values only, so records that appear at more than one position count once.
       */
      public static HashSet toSet(SparseArray data) {
         HashSet result = new HashSet<>(data.size());

         for(int i = 0; i < data.size(); ++i) {
            result.add((FavoriteRecord)data.valueAt(i));
         }

         return result;
      }

      /**
       * Maps a speed dial type code to its category. Codes 1 to 5 and 7 to 10 are accepted. Any
       * other code, including 6, throws IllegalArgumentException, so every record reported must
       * carry an accepted code.
       */
      public static SpeedDialCategory toCategory(int position) {
         switch(position) {
            case 1:
               return SpeedDialCategory.CATEGORY_1;
            case 2:
               return SpeedDialCategory.CATEGORY_2;
            case 3:
               return SpeedDialCategory.CATEGORY_3;
            case 4:
               return SpeedDialCategory.CATEGORY_4;
            case 5:
               return SpeedDialCategory.CATEGORY_5;
            case 7:
               return SpeedDialCategory.CATEGORY_7;
            case 8:
               return SpeedDialCategory.CATEGORY_8;
            case 9:
               return SpeedDialCategory.CATEGORY_9;
            case 10:
               return SpeedDialCategory.CATEGORY_10;
            default:
               throw new IllegalArgumentException();
         }
      }

      /**
       * Builds one RenderItem per shown speed dial and counts grouped ones as shown. It sends the
       * batch with a 1-based position (so -1 becomes 0), records the clicked item when there is
       * one, then reports impressions through the owning holder and clears both arrays. With no
       * current items it returns at once, leaving both arrays as they are.
       */
      public final void reportChange(int position, ChangeKind reason) {
         SparseArray<FavoriteRecord> current = this.currentItems;
         int size = current.size();
         if (size == 0) {
            return;
         }

         GroupStats groups = new GroupStats(2);
         SparseArray<BrowserEventSink.RenderItem> info = new SparseArray<>(size);

         for(int i = 0; i < size; ++i) {
            FavoriteRecord speedDial = current.valueAt(i);
            // Positions are sent 1-based: the record at key 0 is sent as index 1.
            int index = current.keyAt(i) + 1;
            SpeedDialCategory category = toCategory(speedDial.type);
            int other = speedDial.originalType;
            // The original category is sent only when the record's type changed from its original
            // type.
            SpeedDialCategory otherCategory = speedDial.type != other ? toCategory(other) : null;
            int actualIndex = speedDial.rank;
            info.append(index, new BrowserEventSink.RenderItem(category, actualIndex, otherCategory));
            if (speedDial.isGrouped()) {
               groups.get(speedDial.groupId).shown += 1L;
            }
         }

         this.actions.onRestoreState(reason, position + 1, info);
         FavoriteRecord clicked;
         // Only a manual change at a real position counts as a click. Any other kind reports
         // clicked as null.
         if (position == -1 || reason != ChangeKind.MANUAL) {
            clicked = null;
         } else {
            clicked = current.get(position);
         }

         if (clicked != null && clicked.isGrouped()) {
            groups.get(clicked.groupId).opened += 1L;
         }

         this.tracker.record(groups);
         HashSet currentSpeedDials = toSet(current);
         SparseArray<FavoriteRecord> previous = this.previousItems;
         HashSet previousSpeedDials = toSet(previous);
         // The source is always the RouteHandler built by FavoritesViewHolder's constructor, so
         // the cast recovers the owning holder.
         FavoritesViewHolder holder = (FavoritesViewHolder)((RouteHandler)this.source).captured;
         if (clicked != null) {
            // After a click report the holder is marked clean, so recycling does not report the
            // same items again.
            holder.dirty = false;
         }

         holder.sitesManager.reportImpressions(clicked, currentSpeedDials, previousSpeedDials);
         current.clear();
         previous.clear();
      }

      public interface FavoriteSource {
      }
   }

   public interface FavoriteChangeListener {
   }

   /**
    * Holder for the recent searches header (view type 6). Its clear button wipes the search
    * history and removes the header and every recent entry from the adapter at once.
    */
   public static final class ClearAllViewHolder extends SuggestionViewHolder<SuggestionItem> {
      public final ClearAllCallback callback;

      public ClearAllViewHolder(View itemView, SuggestionListener listener, AdapterClearAllCallback clearAllCallback) {
         super(itemView, listener);
         this.callback = clearAllCallback;
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         this.item = item;
         // A new click listener is set on each bind.
         this.itemView.findViewById(R.id.clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               SuggestionListAdapter adapter = ((AdapterClearAllCallback)ClearAllViewHolder.this.callback).adapter;
               adapter.historyStore.clearAndReload(new DelayedTaskRunner(4));
               // Rows are removed through the iterator, which is the only safe way to remove while
               // iterating. A row is never both a header and an entry, so each row is removed at
               // most once.
               Iterator<SuggestionItem> iterator = adapter.items.iterator();

               while(iterator.hasNext()) {
                  SuggestionItem entry = iterator.next();
                  if (entry instanceof RecentHeaderItem) {
                     iterator.remove();
                  }

                  if (entry instanceof SuggestionEntryItem && ((SuggestionEntryItem)entry).suggestion.type == 11) {
                     iterator.remove();
                  }
               }

               // A full refresh, because the removed rows need not be contiguous.
               adapter.notifyDataSetChanged();
               adapter.sitesCallback.onFaviconReset();
            }
         });
      }

      public interface ClearAllCallback {
      }
   }

   /**
    * Holder for the copy row (view type 3) and the paste rows (view types 4 and 5). A tap on the
    * row reports the suggestion. A tap on the toggle button only switches between showing the
    * title and the clipboard content.
    */
   public static final class ClipboardViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public static final int VERSION_FLAG;
      public boolean revealed;
      public final TextView titleView;
      public final StylingImageButton toggleButton;
      public final boolean autoCopy;

      static {
         VERSION_FLAG = 0;
      }

      public ClipboardViewHolder(View itemView, SuggestionListener listener, int viewType) {
         super(itemView, listener);
         itemView.setOnClickListener(this);
         this.titleView = (TextView)itemView.findViewById(R.id.suggestion_title);
         ImageView buttonIcon = (ImageView)itemView.findViewById(R.id.suggestion_type_image);
         boolean isUrl = viewType == 4 || viewType == 5;
         // Paste rows get a link icon and the copy row gets a copy icon.
         buttonIcon.setImageResource(isUrl ? R.drawable.ic_material_link : R.drawable.ic_material_copy);
         this.toggleButton = (StylingImageButton)itemView.findViewById(R.id.toggle_content);
         this.toggleButton.setOnClickListener(this);
         // The flag sent as the tap argument is false only for view type 4.
         this.autoCopy = viewType != 4;
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         String title = itemProxy.suggestion.title;
         this.titleView.setText(title);
         String url = itemProxy.suggestion.url;
         // The toggle appears only when the suggestion has no URL. It always starts hidden, so a
         // reused holder never shows content left revealed by an earlier row.
         if (url == null) {
            this.toggleButton.setVisibility(View.VISIBLE);
            this.revealed = false;
            this.updateVisibility();
         } else {
            this.toggleButton.setVisibility(View.GONE);
         }

      }

      /**
       * Revealed shows the resolved URL, hidden shows the title. The button icon and its
       * accessibility description change with it.
       */
      public final void updateVisibility() {
         Context context = this.toggleButton.getContext();
         if (this.revealed) {
            this.toggleButton.setImageResource(R.drawable.ic_material_visibility_off);
            this.toggleButton.setContentDescription(context.getString(R.string.clipboard_suggestion_hide_content));
            this.titleView.setText(((SuggestionEntryItem)this.item).suggestion.resolveUrl());
         } else {
            this.toggleButton.setImageResource(R.drawable.ic_material_visibility_on);
            this.toggleButton.setContentDescription(context.getString(R.string.clipboard_suggestion_show_content));
            this.titleView.setText(((SuggestionEntryItem)this.item).suggestion.title);
         }

      }

      @Override
      public final void onClick(View target) {
         if (this.item != null) {
            if (target == this.toggleButton) {
               this.revealed = !this.revealed;
               this.updateVisibility();
            } else {
               Suggestion suggestion = ((SuggestionEntryItem)this.item).suggestion;
               this.listener.onSuggestionUpdated(suggestion, this.autoCopy);
            }

         }
      }
   }

   /**
    * Holder for the search and trending panels (view types 1 and 2). It shows the suggestions as
    * chips inside a CompactSuggestionView and reuses chips from earlier binds.
    */
   public static final class CompactViewHolder extends SuggestionViewHolder {
      /** At most this many chips are shown in the suggestion list. */
      public static final int MAX_CHIPS = 20;
      public final CompactSuggestionView compactView;

      public CompactViewHolder(View view, SuggestionListener listener) {
         super(view, listener);
         this.compactView = (CompactSuggestionView)view.findViewById(R.id.compact_suggestion_view);
         // Chip taps go straight to the listener given here, which is the adapter.
         this.compactView.selectionListener = listener;
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionGroupItem itemProxy = (SuggestionGroupItem)item;
         this.item = itemProxy;
         List<Suggestion> suggestions = itemProxy.suggestions;
         CompactSuggestionView view = this.compactView;
         // More than MAX_CHIPS suggestions are cut to the first 20 through a subList view of the
         // panel's list.
         List<Suggestion> shown = suggestions.size() > MAX_CHIPS ? suggestions.subList(0, MAX_CHIPS) : suggestions;
         CompactSuggestionView.Section section = view.content;
         section.suggestions = shown;
         section.title = query;
         ArrayList holders = view.chips;

         // Create chips until there is one for every suggestion. Chips are only ever added, never
         // removed. Surplus chips are hidden below.
         while (section.suggestions.size() > holders.size()) {
            // Example: an earlier bind made 5 chips and 8 suggestions arrive, so 3 chips are added
            // here.
            CompactSuggestionView.ChipHolder holder = view.new ChipHolder(view);
            holders.add(holder);
            view.addView(holder.chip);
         }

         for (int i = 0; i < section.suggestions.size(); i++) {
            CompactSuggestionView.ChipHolder holder = (CompactSuggestionView.ChipHolder)holders.get(i);
            Suggestion suggestion = section.suggestions.get(i);
            holder.suggestion = suggestion;
            CompactSuggestionChip chip = holder.chip;
            chip.setText(suggestion.title);
            chip.setVisibility(View.VISIBLE);
            // A reused chip may still hold a pressed state from its earlier suggestion.
            // jumpToCurrentState ends the background's transition so it does not animate out of
            // that state.
            chip.setPressed(false);
            chip.getBackground().jumpToCurrentState();
         }

         // Unused chips are hidden and take no width, so they take no space.
         for(int index = section.suggestions.size(); index < holders.size(); ++index) {
            // Example: 8 chips exist and 3 suggestions arrive, so chips 3 to 7 lose their
            // suggestion and are hidden.
            CompactSuggestionView.ChipHolder holder = (CompactSuggestionView.ChipHolder)holders.get(index);
            holder.suggestion = null;
            holder.chip.setVisibility(View.GONE);
            holder.layoutItem.weight = 0;
         }

         // The chips are measured and packed again from scratch.
         view.measured = false;
         // Resetting lastWidth to 0 forces the chip layout to be recomputed even when the width is
         // unchanged.
         view.lastWidth = 0;
         view.updateChipLayout(view.getMeasuredWidth());
         view.requestLayout();
      }

      /**
       * True while fewer than MAX_CHIPS chips exist in the view.
       */
      @Override
      public final boolean isSwipeable() {
         return this.compactView.chips.size() < MAX_CHIPS;
      }

      @Override
      public final void onDetached() {
         CompactSuggestionView view = this.compactView;
         // On detach one spare chip is added while below the cap.
         if (view.chips.size() < MAX_CHIPS) {
            CompactSuggestionView.ChipHolder holder = view.new ChipHolder(view);
            view.chips.add(holder);
            view.addView(holder.chip);
         }
      }
   }

   /**
    * Holder for URL rows (view type 0). bind shows the suggestion and makes the part of the URL
    * text that matches the query bold.
    */
   public static final class UrlViewHolder extends SuggestionViewHolder implements View.OnClickListener {
      public final URLSuggestionView urlView;
      public final BrowserEventSink actions;

      public UrlViewHolder(View itemView, SuggestionListener listener, BrowserEventSink actions, int mode) {
         super(itemView, listener);
         this.urlView = (URLSuggestionView)itemView;
         this.urlView.setOnClickListener(this);
         this.actions = actions;
         this.setupButton(mode).setOnClickListener(this);
      }

      @Override
      public final void bind(SuggestionItem item, String query) {
         SuggestionEntryItem itemProxy = (SuggestionEntryItem)item;
         this.item = itemProxy;
         URLSuggestionView view = this.urlView;
         view.setSuggestion(itemProxy.suggestion);
         TextView subtitleView = (TextView)view.findViewById(R.id.suggestion_string);
         String dataText = view.getUrlText();
         String r = query.toString();
         String d = dataText.toString();
         SpannableString spannable = new SpannableString(d);
         // findMatch gives the start and end of the match, with start -1 when there is none, in
         // which case the text is shown plain.
         Pair range = StringUtils.findMatch(d, r);
         int start = (Integer)range.first;
         int end = (Integer)range.second;
         // Highlight the part of the url that matches the query
         if (start != -1) {
            // StyleSpan(1) is Typeface.BOLD.
            spannable.setSpan(new StyleSpan(1), start, end, 0);
         }

         subtitleView.setText(spannable);
      }

      /**
       * A tap on the row reports true and a tap on the build button reports false. For recent
       * searches (code 11) a row tap also sends onMenuHide and a button tap sends onTabReset,
       * after the listener is told.
       */
      @Override
      public final void onClick(View target) {
         if (this.item != null) {
            if (target == this.itemView || target.getId() == R.id.suggestion_build_button) {
               boolean useTap = target == this.itemView;
               Suggestion suggestion = ((SuggestionEntryItem)this.item).suggestion;
               this.listener.onSuggestionUpdated(suggestion, useTap);
               boolean isBrowsingHistory = ((SuggestionEntryItem)this.item).suggestion.type == 11;
               if (isBrowsingHistory) {
                  if (useTap) {
                     this.actions.onMenuHide();
                  } else {
                     this.actions.onTabReset();
                  }
               }

            }
         }
      }
   }

   /**
    * A row of the list. viewType chooses the layout and holder, and type is the section, which
    * DividerDecoration and insertOrUpdate compare between rows.
    */
   public abstract static class SuggestionItem {
      public final int viewType;
      public final SuggestionType type;

      public SuggestionItem(int viewType, SuggestionType type) {
         this.viewType = viewType;
         this.type = type;
      }
   }

   /**
    * The settings row. Its view type and section are fixed, so any two settings rows compare equal
    * and the diff in updateSuggestions treats it as unchanged.
    */
   public static final class SettingsItem extends SuggestionItem {
      public SettingsItem() {
         super(12, SuggestionType.SETTINGS);
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            if (o != null) {
               Class clazz = o.getClass();
               if (SettingsItem.class == clazz) {
                  SettingsItem that = (SettingsItem)o;
                  return this.viewType == that.viewType && Objects.equals(this.type, that.type);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         return Objects.hash(this.viewType, this.type);
      }
   }

   /**
    * The recent searches header. Any two headers are equal, and the constant hash code keeps that
    * consistent.
    */
   public static final class RecentHeaderItem extends SuggestionItem {
      public RecentHeaderItem(SuggestionType type) {
         super(6, type);
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            if (o != null) {
               Class clazz = o.getClass();
               if (RecentHeaderItem.class == clazz) {
                  return true;
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         return 0;
      }
   }

   /**
    * A panel of suggestions (search or trending). Equality uses only the list, so a search panel
    * and a trending panel with equal lists compare equal.
    */
   public static final class SuggestionGroupItem extends SuggestionItem {
      public final List<Suggestion> suggestions;

      public SuggestionGroupItem() {
         super(0, null);
         throw null;
      }

      /**
       * Stores the section's own list as given; it is not copied here.
       */
      public SuggestionGroupItem(int viewType, SuggestionType type, ArrayList suggestions) {
         super(viewType, type);
         this.suggestions = suggestions;
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            if (o != null) {
               Class clazz = o.getClass();
               if (SuggestionGroupItem.class == clazz) {
                  SuggestionGroupItem that = (SuggestionGroupItem)o;
                  return this.suggestions.equals(that.suggestions);
               }
            }

            return false;
         }
      }

      @Override
      public final int hashCode() {
         return this.suggestions.hashCode();
      }
   }

   /**
    * A single-suggestion row, used for every row type that shows one suggestion.
    */
   public static final class SuggestionEntryItem extends SuggestionItem {
      public final Suggestion suggestion;

      public SuggestionEntryItem(Suggestion suggestion, int viewType, SuggestionType type) {
         super(viewType, type);
         this.suggestion = suggestion;
      }

      @Override
      public final boolean equals(Object o) {
         if (this == o) {
            return true;
         } else {
            if (o != null) {
               Class clazz = o.getClass();
               if (SuggestionEntryItem.class == clazz) {
                  SuggestionEntryItem that = (SuggestionEntryItem)o;
                  // Only the suggestion is compared. The view type and section play no part, which
                  // also affects indexOf in onSwiped.
                  return this.suggestion.equals(that.suggestion);
               }
            }

            return false;
         }
      }

      /**
       * Hashes only the suggestion, so it stays consistent with equals.
       */
      @Override
      public final int hashCode() {
         return this.suggestion.hashCode();
      }
   }

   /**
    * Whether sections and recent entries are laid out in reverse. Set once from the mode in the
    * adapter's constructor.
    */
   public static final class DirectionConfig {
      public final boolean reversed;

      public DirectionConfig(boolean reversed) {
         this.reversed = reversed;
      }
   }

   /**
    * The declaration order is the display order of the sections in updateSuggestions, and the
    * ordinal order that insertOrUpdate scans by. No code appears in two sets, so the first match
    * in updateSuggestions is the only match. Codes outside these sets are dropped.
    */
   public enum SuggestionType {
      COPY(new Integer[]{14}),
      SPEED_DIALS(new Integer[]{15}),
      PASTE(new Integer[]{12, 13}),
      SEARCH(new Integer[]{8}),
      RECENT(new Integer[]{11}),
      TRENDING(new Integer[]{10}),
      OTHERS(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 9, 16, 17, 18, 19}),
      SETTINGS(new Integer[]{20});

      public final com.google.common.collect.ImmutableSet<Integer> codes;

      SuggestionType(Integer... codes) {
         // The codes are stored boxed, so contains works with the int type code autoboxed.
         this.codes = com.google.common.collect.ImmutableSet.copyOf(Arrays.asList(codes));
      }
   }

   public static final class UniqueUrlGroup extends SuggestionGroup {
      public final HashMap urlIndex = new HashMap<>();
      public final boolean dedupeEnabled;

      public UniqueUrlGroup(boolean dedupeEnabled) {
         this.dedupeEnabled = dedupeEnabled;
      }

      @Override
      public final void add(Suggestion item) {
         // Disabled groups, used when there is a query, keep every suggestion in arrival order.
         if (!this.dedupeEnabled) {
            super.add(item);
            return;
         }

         String urlString = item.resolveUrl();
         int defaultType = URLSuggestionView.DEFAULT_TYPE;
         String urlKey = UrlUtils.getDomain(urlString);
         HashMap index = this.urlIndex;
         Suggestion existing = (Suggestion)index.get(urlKey);
         if (existing == null) {
            index.put(urlKey, item);
            super.add(item);
            return;
         }

         // Prefer the https variant of a duplicate address
         if ("https".equalsIgnoreCase(UrlUtils.getScheme(item.resolveUrl()))) {
            // The earlier suggestion is removed by equality and the new one appended, so the kept
            // suggestion moves to the end of the section.
            this.items.remove(existing);
            index.put(urlKey, item);
            super.add(item);
         }
      }
   }

   /**
    * A plain section keeps every suggestion in arrival order, duplicates included.
    */
   public static class SuggestionGroup {
      public final ArrayList items = new ArrayList<>();

      public void add(Suggestion item) {
         this.items.add(item);
      }
   }
}
