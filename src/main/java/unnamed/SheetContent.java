/*
 * Presents a sheet whose view is built in one of two ways. Built through a factory, createView
 * creates a SheetBinding via ViewFinder with the factory's controller. It shows the binding's icon
 * only in portrait and registers this sheet as the host's orientation listener, so later changes
 * reach onOrientationChanged. Built from a Builder, view creation is handed entirely to the
 * Builder, which stacks whichever optional parts are set into a vertical layout. The builder path
 * passes a null factory, so the factory path must only run when builder is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.opera.android.custom_views.StylingImageView;

public final class SheetContent extends SheetPresenter implements OrientationMonitor.OrientationListener {

    public final SheetContentFactory factory;
    /**
     * Assigned by createView on the factory path and read by onOrientationChanged; the builder
     * path never sets it.
     */
    public SheetBinding liststyle;

    /**
     * The same host given to the superclass, kept so createView can cast it to SheetOwner and
     * register for orientation changes.
     */
    public final SheetHost stub;

    public SheetContent(SheetHost host, SheetContentFactory factory) {
        super(host);
        this.stub = host;
        this.factory = factory;
    }

    /** A message sheet from a Builder: title, message, picture and up to two buttons. */
    public SheetContent(SheetHost host, Builder builder) {
        // The factory is null here, so these sheets depend on createView checking builder before
        // it touches the factory.
        this(host, (SheetContentFactory) null);
        this.builder = builder;
        if (builder.dismissCallback != null) {
            // The method reference binds the current callback object, so reassigning
            // builder.dismissCallback later does not change this listener.
            addListener(builder.dismissCallback::onResult);
        }
    }

    @Override
    public final View createView(Context context) {
        // Builder sheets return early, so liststyle stays null and onOrientationChanged ignores
        // them.
        if (this.builder != null) return this.builder.createView(context, this);
        SheetBinding b = ViewFinder.create(context, this.factory.controller, this);
        this.liststyle = b;
        // The cast requires the binding's icon view to be a StylingImageView.
        StylingImageView view = (StylingImageView) b.icon;
        // The icon is only shown in portrait orientation.
        view.setVisibility(view.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
        ((SheetOwner) this.stub).orientationListener = this;
        return this.liststyle.getRoot();
    }

    @Override
    public final void onOrientationChanged(boolean isLandscape) {
        // Orientation changes are ignored until createView has bound the view.
        SheetBinding view = this.liststyle;
        if (view != null) {
            ((StylingImageView) view.icon).setVisibility(isLandscape ? 0 : 8);
        }
    }

    /**
     * Set by the Builder constructor; when non-null, createView takes the message-sheet path.
     */
    public Builder builder;

    /**
     * What a message sheet shows: each field is optional; a Lottie composition is shown in place
     * of the image. A button is shown when its text is set, and its callback gets the sheet; the
     * dismiss callback hears every dismissal with its reason.
     */
    public static final class Builder {
        public final SheetHost host;
        public String title;
        public String message;
        public com.airbnb.lottie.LottieComposition lottieComposition;
        public android.graphics.Bitmap image;
        public String primaryButtonText;
        public com.opera.api.Callback<SheetContent> primaryCallback;
        public String secondaryButtonText;
        public com.opera.api.Callback<SheetContent> secondaryCallback;
        public com.opera.api.Callback<com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason> dismissCallback;

        public Builder(SheetHost host) {
            this.host = host;
        }

        /** The sheet's views, top to bottom: picture, title, message, buttons. */
        public final View createView(Context context, SheetContent sheet) {
            // Children go top to bottom in a vertical LinearLayout, padded equally on all four
            // sides by material_item_padding.
            android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
            layout.setOrientation(android.widget.LinearLayout.VERTICAL);
            int padding = context.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.material_item_padding);
            layout.setPadding(padding, padding, padding, padding);
            // The animation starts playing as soon as the view is built, and a bitmap set
            // alongside it is never shown.
            if (lottieComposition != null) {
                com.airbnb.lottie.LottieAnimationView animation = new com.airbnb.lottie.LottieAnimationView(context);
                animation.setComposition(lottieComposition);
                animation.playAnimation();
                layout.addView(animation);
            } else if (image != null) {
                android.widget.ImageView imageView = new android.widget.ImageView(context);
                imageView.setImageBitmap(image);
                // adjustViewBounds lets the view resize to keep the bitmap's aspect ratio.
                imageView.setAdjustViewBounds(true);
                layout.addView(imageView);
            }
            // TextUtils.isEmpty treats null and an empty string alike, so either leaves the title
            // out; the same holds for the message.
            if (!android.text.TextUtils.isEmpty(title)) {
                android.widget.TextView titleView = new android.widget.TextView(context);
                titleView.setText(title);
                titleView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                layout.addView(titleView);
            }
            if (!android.text.TextUtils.isEmpty(message)) {
                android.widget.TextView messageView = new android.widget.TextView(context);
                messageView.setText(message);
                layout.addView(messageView);
            }
            // Primary goes first and so sits above secondary.
            addButton(layout, primaryButtonText, primaryCallback, sheet);
            addButton(layout, secondaryButtonText, secondaryCallback, sheet);
            return layout;
        }

        private static void addButton(android.widget.LinearLayout layout, String text,
                com.opera.api.Callback<SheetContent> callback, SheetContent sheet) {
            // Only null text skips the button; an empty string still adds a blank button, unlike
            // title and message.
            if (text == null) return;
            android.widget.Button button = new android.widget.Button(layout.getContext());
            button.setText(text);
            // A button with text but no callback is still shown, and clicking it does nothing.
            button.setOnClickListener(v -> {
                if (callback != null) callback.onResult(sheet);
            });
            layout.addView(button);
        }
    }
}
