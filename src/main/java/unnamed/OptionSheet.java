/*
 * Builds a sheet that lists the options from an ItemStore: a title, hidden when null, then one
 * inflated row per eligible option with its icon and title. A check mark is visible only on the
 * option that is the store's current state. Each row gets an OptionClickState that holds the
 * shared row holder, whether the row is selected and its item, and row clicks are handled there.
 * OptionSheetFactory creates the sheet and, when DeviceInfo.isArcDevice() is true, a themed host
 * anchored to the status button; that branch also hides the title, so createSheetHost must run
 * before createSheet.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.StatusButton;

import java.util.List;

public final class OptionSheet extends SheetPresenter
{
    public final ItemStore options;
    public final String title;
    public final OptionSheetCallback listener;
    /**
     * Set by createView and shared with every row's icon binder and click state; it is null until
     * the view is built.
     */
    public SheetViewHolder views;
    
    public OptionSheet(final SheetHost sheetHost, final String title, final ItemStore options, final OptionSheetCallback listener) {
        super(sheetHost);
        this.listener = listener;
        this.title = title;
        this.options = options;
    }
    
    @Override
    public final View createView(final Context context) {
        final LayoutInflater from = LayoutInflater.from(context);
        final OptionSheetBinding inflate = OptionSheetBinding.inflate(from);
        // The holder must exist before the loop, because each row is inflated through it into
        // optionsContainer.
        this.views = new SheetViewHolder(from, (LinearLayout)inflate.optionsContainer);
        if (this.title == null) {
            ((StylingTextView)inflate.title).setVisibility(View.GONE);
        }
        else {
            ((StylingTextView)inflate.title).setText((CharSequence)this.title);
        }
        // getState gives the current option, which is compared by identity with each item below.
        final List<SuggestionSource> items = this.options.getAll();
        final SuggestionProvider2 state2 = this.options.getState();
        for (final SuggestionSource item : items) {
            // Rows are built only for SuggestionProvider2 engines, and engines of type 5 are
            // skipped as well.
            if (!(item instanceof SuggestionProvider2)) {
                continue;
            }
            final SuggestionProvider2 state = (SuggestionProvider2)item;
            if (state.type == 5) {
                continue;
            }
            // True only for the very object that getState returned; an equal but distinct object
            // counts as unselected.
            final boolean b = item == state2;
            final SheetViewHolder views = this.views;
            final LayoutInflater inflater = views.inflater;
            final ViewGroup container = views.container;
            // Passing false gives the row the container's layout params without attaching it; the
            // next line adds it, so rows appear in item order.
            final View inflate2 = inflater.inflate(R.layout.settings_sheet_option, container, false);
            container.addView(inflate2);
            final ImageView imageView = (ImageView)ViewLookup.findChild(inflate2, com.vellatec.R.id.icon);
            // The icon is not set directly but through an IconBinder for this holder, image view
            // and item, passed to applyThemeAndNotify.
            ViewUtils.applyThemeAndNotify((View)imageView, new IconBinder(0, views, imageView, item));
            ((TextView)ViewLookup.findChild(inflate2, com.vellatec.R.id.title)).setText((CharSequence)item.getTitle());
            int visibility;
            if (b) {
                visibility = View.VISIBLE;
            }
            else {
                // INVISIBLE rather than GONE keeps the check mark's space, so unselected rows keep
                // the same layout as the selected one.
                visibility = View.INVISIBLE;
            }
            inflate2.findViewById(R.id.check).setVisibility(visibility);
            final OptionClickState optionClickState = new OptionClickState(views, b, item);
            inflate2.setOnClickListener(optionClickState);
        }
        final LayoutDirectionFrameLayout layoutDirectionFrameLayout = (LayoutDirectionFrameLayout)inflate.root;
        return (View)layoutDirectionFrameLayout;
    }
    
    public interface OptionSheetCallback
    {
    }
    
    /**
     * As an inner class, each holder is tied to the sheet that created it, which sheet() returns.
     */
    public final class SheetViewHolder
    {
        public final LayoutInflater inflater;
        public final ViewGroup container;
        
        public SheetViewHolder(final LayoutInflater inflater, final LinearLayout container) {
            super();
            this.inflater = inflater;
            this.container = (ViewGroup)container;
        }

        /** The sheet the rows belong to. */
        public final OptionSheet sheet() {
            return OptionSheet.this;
        }
    }
    
    public static final class OptionSheetFactory extends SheetPresenter.SheetFactory
    {
        public final OptionSheetCallback listener;
        public final View anchor;
        public final ItemStore options;
        public final String title;
        /**
         * Set to true by createSheetHost on ARC devices and never reset, so every later sheet from
         * this factory also has no title.
         */
        public boolean titleHidden;
        
        public OptionSheetFactory(final StatusButton statusButton, final OptionSheetCallback listener, final ItemStore options, final String title) {
            super();
            this.title = title;
            this.listener = listener;
            this.options = options;
            this.anchor = (View)statusButton;
        }
        
        @Override
        public final SheetPresenter createSheet(final SheetHost sheetHost, final Tab tab) {
            // A null title makes createView hide the title view.
            final String title = this.titleHidden ? null : this.title;
            return new OptionSheet(sheetHost, title, this.options, this.listener);
        }
        
        @Override
        public final SheetHost createSheetHost(final Context context) {
            if (DeviceInfo.isArcDevice()) {
                this.titleHidden = true;
                // On ARC devices the host takes the default dialog theme and a theme derived from
                // the anchor view; on other devices the inherited host is used.
                return new ThemedSheetHost(context, DialogThemes.DEFAULT, DialogThemes.forAnchor(this.anchor));
            }
            return super.createSheetHost(context);
        }
    }
}
