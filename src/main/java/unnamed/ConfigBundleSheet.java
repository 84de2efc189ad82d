/*
 * A wallpaper-picker bottom sheet filled from one Content value: a title, a message, an avatar
 * bitmap, the text of its single button and a list of wallpaper id strings. createContent inflates
 * the layout, checks that each required view exists, binds the Content, and then either hides the
 * list or hands it to the picker's setup. createItems turns the id strings into network wallpaper
 * ids and keeps the repository wallpapers whose id is among them. A Factory turns a manager, a
 * Content and a FinishListener into a UiRequest.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.CircleImageView;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.NetworkWallpaperSource;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConfigBundleSheet extends WallpaperPicker {
    public static UiRequestCoordinator.UiRequest currentRequest;
    public final WallpaperManager wallpaperManager;
    public final Content data;

    /**
     * Immutable input for one sheet; equals compares all five fields through ObjectUtils.areEqual,
     * field by field.
     */
    public static final class Content {
        public final CharSequence buttonText;
        public final Bitmap image;
        public final List<String> items;
        public final CharSequence message;
        public final CharSequence title;

        public Content(String title, String message, String buttonText, Bitmap bitmap, List list) {
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
            this.image = bitmap;
            this.items = list;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            if (ObjectUtils.areEqual(this.title, content.title) && ObjectUtils.areEqual(this.message, content.message) && ObjectUtils.areEqual(this.buttonText, content.buttonText) && ObjectUtils.areEqual(this.image, content.image) && ObjectUtils.areEqual(this.items, content.items)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the five hashes with multiplier 31, starting from title:
            // ((((title*31+message)*31+buttonText)*31+image)*31)+items. Every field is
            // dereferenced here, so hashing needs all five to be non-null.
            return this.items.hashCode() + ((this.image.hashCode() + ((this.buttonText.hashCode() + ((this.message.hashCode() + (this.title.hashCode() * 31)) * 31)) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public interface Factory {
        UiRequestCoordinator.UiRequest create(WallpaperManager wallpaperManager, Content content, FinishListener callback);
    }

    /** Hears how the sheet was closed. */
    public interface FinishListener {
        void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    public ConfigBundleSheet(WallpaperManager wallpaperManager, Content content) {
        // The 4 and the manager go to WallpaperPicker; the manager is also kept here so
        // createItems can read its repository.
        super(4, wallpaperManager);
        this.wallpaperManager = wallpaperManager;
        this.data = content;
    }

    @Override
    public final FrameLayout createContent(Context context, SheetContext sheetContext) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.config_bundle_sheet, null, false);
        // i always holds the id of the view currently being checked, so the exception at the end
        // names the first missing view; each later lookup runs only if the earlier view was found.
        int i = R.id.avatar_image;
        AppCompatImageView circleImageView = (CircleImageView) ViewFinder.findById(inflate, R.id.avatar_image);
        if (circleImageView != null) {
            i = R.id.buttons;
            View buttonsView = ViewFinder.findById(inflate, R.id.buttons);
            if (buttonsView != null) {
                ButtonPair buttons = ButtonPair.bind(buttonsView);
                i = com.vellatec.R.id.message;
                TextView textView = (TextView) ViewFinder.findById(inflate, com.vellatec.R.id.message);
                if (textView != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(inflate, R.id.recycler_view);
                    if (recyclerView != null) {
                        i = R.id.root_view;
                        // root_view is only checked for presence; the inflated root itself is the
                        // FrameLayout that gets returned.
                        if ((LinearLayout) ViewFinder.findById(inflate, R.id.root_view) != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            TextView textView2 = (TextView) ViewFinder.findById(inflate, com.vellatec.R.id.title);
                            if (textView2 != null) {
                                Content content = this.data;
                                textView2.setText(content.title);
                                textView.setText(content.message);
                                circleImageView.setImageBitmap(content.image);
                                // With no ids there is nothing to pick, so the list is hidden and
                                // setup is never called; createItems returns an empty list for the
                                // same case.
                                if (content.items.isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    setup(recyclerView, sheetContext);
                                }
                                MaterialButton materialButton = (MaterialButton) buttons.primaryButton;
                                materialButton.setText(content.buttonText);
                                // The secondary button is hidden right after, so this primary
                                // button is the sheet's only action.
                                materialButton.setOnClickListener(new ActionClickListener2(sheetContext, 1));
                                ((MaterialButton) buttons.secondaryButton).setVisibility(View.GONE);
                                return frameLayout;
                            }
                            i = com.vellatec.R.id.title;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final WallpaperAdapter.Config createLayoutSpec(Context context) {
        return WallpaperAdapter.Config.create(context, false, true, false);
    }

    @Override
    public final List<WallpaperSource> createItems() {
        Content content = this.data;
        if (content.items.isEmpty()) {
            return EmptyLists.EMPTY;
        }
        List<String> list = content.items;
        // collectionSizeOrDefault gives list.size() for a collection, so the array is sized for
        // one id per string.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            arrayList.add(NetworkWallpaperSource.networkId(str));
        }
        // The set gives fast lookups in the loop below and collapses duplicate ids, so an id
        // listed twice still selects its wallpaper once.
        Set set = kotlin.collections.CollectionsKt.toSet(arrayList);
        // The known wallpapers with those ids, in the repository's order.
        ArrayList<WallpaperSource> found = new ArrayList<>();
        for (WallpaperSource source : this.wallpaperManager.repository.wallpapers.get()) {
            // Ids the repository does not know are dropped: items [x, y] with only y in the
            // repository yield one source.
            if (set.contains(source.getId())) {
                found.add(source);
            }
        }
        return found;
    }
}
