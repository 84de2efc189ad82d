/*
 * Models what a live-score header card shows next to its link, and binds it into a
 * LiveScoreHeaderViewHolder.ProfileLinkBinder. Each subclass writes its own look into the binder's
 * BubbleMenuBinding label. The text and sponsor variants show a visible label and pass their uri
 * to bindLink. The image variant hides the label and loads its file through Picasso into a
 * BitmapTarget whose CircularBitmapCallback receives the binder and this content. The empty
 * variant removes the label and binds a null link.
 */
package com.opera.android.live_score;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.feed.LiveScoreHeaderViewHolder;

import java.io.File;
import java.util.Objects;
import java.util.function.Supplier;

import unnamed.ArrayUtils;
import unnamed.BitmapTarget;
import unnamed.BubbleMenuBinding;
import unnamed.CircularBitmapCallback;

/**
 * uri may be null; EmptyContent always passes null.
 */
public abstract class CardContent {

    public final Uri uri;

    public CardContent(@Nullable Uri uri) {
        this.uri = uri;
    }

    public abstract void bind(LiveScoreHeaderViewHolder.ProfileLinkBinder binder);

    /**
     * Base equality compares only the runtime class. Any two instances of a subclass that does not
     * override it, such as EmptyContent, are equal, and hashCode matches by hashing the class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public static final class TextContent extends CardContent {

        @NonNull
        public final String text;

        public TextContent(@Nullable Uri uri, @NonNull String text) {
            super(uri);

            this.text = text;
        }

        @Override
        public final void bind(LiveScoreHeaderViewHolder.ProfileLinkBinder binder) {
            BubbleMenuBinding binding = binder.binding;

            binding.label.setText(this.text);
            binding.label.setVisibility(TextView.VISIBLE);

            binder.bindLink(this.uri);
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            // An exact class check rather than instanceof keeps equals symmetric; the subclasses
            // are final, so no further subtype can slip through.
            if (object == null || object.getClass() != TextContent.class) {
                return false;
            }

            TextContent that = (TextContent) object;

            // text is @NonNull and dereferenced directly; uri may be null on either side, hence
            // Objects.equals.
            return text.equals(that.text) && Objects.equals(this.uri, that.uri);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.text, this.uri);
        }
    }

    public static final class SponsoredContent extends CardContent {

        public final String sponsorName;

        public SponsoredContent(Uri uri, String sponsorName) {
            super(uri);

            this.sponsorName = sponsorName;
        }

        @Override
        public final void bind(LiveScoreHeaderViewHolder.ProfileLinkBinder binder) {
            BubbleMenuBinding binding = binder.binding;

            TextView label = binding.label;

            // Formats sponsorName into the live_score_sponsored_by_name string resource, using the
            // label's own Resources.
            CharSequence text = label.getResources().getString(R.string.live_score_sponsored_by_name, sponsorName);

            label.setText(text);
            label.setVisibility(TextView.VISIBLE);

            binder.bindLink(this.uri);
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (object == null || object.getClass() != SponsoredContent.class) {
                return false;
            }

            SponsoredContent that = (SponsoredContent) object;

            // sponsorName is dereferenced directly, so it must be non-null for this comparison.
            return this.sponsorName.equals(that.sponsorName) && Objects.equals(this.uri, that.uri);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.sponsorName, this.uri);
        }
    }

    public static final class ImageContent extends CardContent {

        @NonNull
        public final File imageFile;

        /**
         * Left out of equals and hashCode, so contents that differ only in their supplier compare
         * equal.
         */
        public final Supplier<String> textSupplier;

        public ImageContent(Uri uri, File imageFile, Supplier<String> textSupplier) {
            super(uri);

            this.imageFile = imageFile;
            this.textSupplier = textSupplier;
        }

        @Override
        public final void bind(LiveScoreHeaderViewHolder.ProfileLinkBinder binder) {
            BubbleMenuBinding binding = binder.binding;

            // INVISIBLE rather than GONE keeps the label's layout space.
            binding.label.setVisibility(View.INVISIBLE);

            // 20dp converted to pixels with the label's Resources; this is the size handed to
            // CircularBitmapCallback.
            int size = ArrayUtils.dpToPixels(20f, binding.label.getResources());

            BitmapTarget target = new BitmapTarget(new CircularBitmapCallback(binder, size, this));

            // bindLink is not called here; the binder and this content go to the callback instead.
            com.squareup.picasso.Picasso.get().load(this.imageFile).into(target);
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }

            if (object == null || object.getClass() != ImageContent.class) {
                return false;
            }

            ImageContent that = (ImageContent) object;

            return this.imageFile.equals(that.imageFile) && Objects.equals(this.uri, that.uri);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.imageFile, this.uri);
        }
    }

    /**
     * Has no fields and inherits the class-only equality, so every EmptyContent equals every
     * other.
     */
    public static final class EmptyContent extends CardContent {

        public EmptyContent() {
            super(null);
        }

        @Override
        public final void bind(LiveScoreHeaderViewHolder.ProfileLinkBinder binder) {
            BubbleMenuBinding binding = binder.binding;

            binding.label.setVisibility(View.GONE);

            binder.bindLink(null);
        }
    }
}
