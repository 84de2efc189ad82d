/*
 * Builds the sheet shown for a long press in web content. SheetFactory stores the press data and
 * creates the sheet and its host. createView fills the header from SheetParams (link, image or
 * other) and adds option rows through OptionAdder, chosen by link scheme, page privacy and the
 * bits of contextFlags. Share rows set up helpers that outlive the view: shareHelper is created
 * lazily and its pending task is cancelled on dismissal, and the image share listener is
 * registered on the ContextMenuHelper. Opening a link builds a navigation request that goes to the
 * result callback.
 */
package com.opera.android.browser.chromium.contextmenu;

import J.N;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

import org.chromium.base.ContentUriUtils;
import org.chromium.content.browser.webcontents.WebContentsImpl;

import unnamed.ArrayUtils;
import unnamed.ClickHandler;
import unnamed.ClickHandler6;
import unnamed.ClickListenerWrapper;
import unnamed.ContextMenuClickListener;
import unnamed.ThemedSheetHost;
import unnamed.ContextMenuClickListener2;
import unnamed.DelegatingCallback4;
import unnamed.DialogOptionClick;
import unnamed.DialogThemes;
import unnamed.DispatchClickListener;
import unnamed.DispatchingListener;
import unnamed.ArgumentClickListener;
import unnamed.AppSearchHolder;
import unnamed.DownloadOptionListener;
import unnamed.DrawableUtils2;
import unnamed.SearchEngineManager;
import unnamed.SuggestionProvider2;
import unnamed.ImageIcons;
import unnamed.ImageSearchResultListener;
import unnamed.MyFlowSender;
import unnamed.OptionClickListener;
import unnamed.PhoneSendListener;
import unnamed.RadioClickAction;
import unnamed.SearchByImageListener;
import unnamed.ShareHelper2;
import unnamed.ShareTask;
import unnamed.ShareResultListener;
import unnamed.ShareChooserLauncher;
import unnamed.SharingWrapper;
import unnamed.SheetHost;
import unnamed.SheetParams;
import unnamed.SheetPresenter;
import unnamed.SheetViews;
import unnamed.StringUtils;
import unnamed.SystemUtils;
import unnamed.ThemeAttributes2;
import unnamed.ThemeClickListener;
import unnamed.ThemeColors;
import unnamed.UrlUtils;
import unnamed.ValueClickListener;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Context menu/sheet controller.
 */
public final class ContextMenuSheet extends SheetPresenter
{
	public interface UriOpenListener
	{
		void onOpenUri(Uri uri, String url);
	}

	/**
	 * Keeps the constructor arguments so the sheet can be built later, once its host and tab
	 * exist.
	 */
	public static final class SheetFactory extends SheetPresenter.SheetFactory
	{
		public final ChromiumContent content;
		public final SheetParams params;
		public final ContextMenuHelper helper;
		public final int flags;
		public final Callback<Object> callback;

		/**
		 * The int named ctx_menu_show_opera_shortcut is stored as flags and reaches the sheet as
		 * contextFlags, whose bits 1, 2, 4 and 8 each gate options.
		 */
		public SheetFactory(ChromiumContent cnt, SheetParams params, ContextMenuHelper helper, int ctx_menu_show_opera_shortcut, Callback callback)
		{
			this.content = cnt;
			this.params = params;
			this.helper = helper;
			flags = ctx_menu_show_opera_shortcut;
			this.callback = callback;
		}

		@Override
		public final SheetPresenter createSheet(SheetHost host, Tab tab)
		{
			// Every stored value is passed through unchanged; only host and tab come from the
			// caller.
			return new ContextMenuSheet(host, content, params, helper, tab, flags, callback);
		}

		@Override
		public final SheetHost createSheetHost(Context context)
		{
			// On ARC devices the sheet is hosted by a ThemedSheetHost anchored at the pressed point (params.anchor);
			// elsewhere the default host is used.
			if(SystemUtils.isArcDevice())
			{
				return new ThemedSheetHost(context, DialogThemes.SHEET,
						params.anchor);
			}

			return super.createSheetHost(context);
		}
	}

	public final ChromiumContent content;
	public final SheetParams params;
	public final ContextMenuHelper helper;
	public final Tab tab;
	/**
	 * Bit mask read by createView and addImageOptions: 1 allows open-in-new-tab rows, 2 the
	 * open-in-Opera row, 4 search by image, 8 the add-search-engine row.
	 */
	public final int contextFlags;
	public final Callback<Object> resultCallback;
	/**
	 * Null until addShareLinkOption runs; one instance is reused for every share-link row of this
	 * sheet.
	 */
	public ShareHelper2 shareHelper;
	/**
	 * Becomes true once the pressed image replaces the header icon, so later theme passes in
	 * applyIconBackgrounds leave that icon without a circle and tint.
	 */
	public boolean useDefaultIconColor;

	public ContextMenuSheet(SheetHost host, ChromiumContent content, SheetParams params, ContextMenuHelper helper, Tab tab, int contextFlags, Callback resultCallback)
	{
		super(host);
		this.content = content;
		this.params = params;
		this.helper = helper;
		this.tab = tab;
		this.contextFlags = contextFlags;
		this.resultCallback = resultCallback;
		// Lets onSheetDismissed cancel a share task still pending when the sheet closes.
		addListener(this::onSheetDismissed);
	}

	/**
	 * Builds the exception thrown by createView when the layout lacks a required child; the
	 * message carries the resource name of the missing ID.
	 */
	private static NullPointerException missingView(View root, int id)
	{
		String resourceName = root.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final View createView(Context context)
	{
		// Inflated without a parent; the root is later cast to FrameLayout, so the layout's root
		// element must be one.
		View root = LayoutInflater.from(context)
				.inflate(R.layout.context_menu_sheet, null, false);

		// Bind the required child views in layout order.
		StylingImageView icon = (StylingImageView) ViewFinder.findChildViewById(root, R.id.context_icon);
		if(icon == null)
			throw missingView(root, R.id.context_icon);
		StylingImageView badge = (StylingImageView) ViewFinder.findChildViewById(root, R.id.context_icon_badge);
		if(badge == null)
			throw missingView(root, R.id.context_icon_badge);
		// dialog_section is only checked for presence and is not kept in SheetViews.
		if((NestedScrollView) ViewFinder.findChildViewById(root, R.id.dialog_section) == null)
			throw missingView(root, R.id.dialog_section);
		FrameLayout headerView = (FrameLayout) ViewFinder.findChildViewById(root, R.id.header);
		if(headerView == null)
			throw missingView(root, R.id.header);
		StylingTextView longTitleView = (StylingTextView) ViewFinder.findChildViewById(root, R.id.long_title);
		if(longTitleView == null)
			throw missingView(root, R.id.long_title);
		LinearLayout optionsLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.options_layout);
		if(optionsLayout == null)
			throw missingView(root, R.id.options_layout);
		FrameLayout rootLayout = (FrameLayout) root;
		StylingTextView titleView = (StylingTextView) ViewFinder.findChildViewById(root, com.vellatec.R.id.title);
		if(titleView == null)
			throw missingView(root, com.vellatec.R.id.title);
		StylingTextView urlView = (StylingTextView) ViewFinder.findChildViewById(root, R.id.url);
		if(urlView == null)
			throw missingView(root, R.id.url);

		// rootLayout fills both the first and the seventh argument; applyIconBackgrounds later
		// reads header, icon and badge from this object.
		SheetViews views = new SheetViews(rootLayout,
				icon,
				badge,
				headerView,
				longTitleView,
				optionsLayout,
				rootLayout,
				titleView,
				urlView);

		// Resolve icon and title
		String displayText = params.displayText;
		// isEmpty is called on titleText and altText without null checks, so image params must
		// carry non-null strings there.
		String linkUrl = params.linkUrl;
		boolean isImage = params.isImage;
		boolean isLink = params.isLink;
		String altText = params.altText;
		String titleText = params.titleText;

		int iconResId;
		String title;
		String url;
		// For links the URL is always linkUrl and the title falls through titleText, altText (both
		// only for image links), linkText, then displayText. Example: an image link with empty
		// titleText and altText "Logo" is titled "Logo"; a text link with linkText "Docs" is
		// titled "Docs".
		if(isLink)
		{
			iconResId = R.drawable.ic_material_link;

			if(isImage && !titleText.isEmpty())
			{
				url = linkUrl;
				title = titleText;
			}
			else if(isImage && !altText.isEmpty())
			{
				url = linkUrl;
				title = altText;
			}
			else if(!params.linkText.isEmpty())
			{
				url = linkUrl;
				title = params.linkText;
			}
			else
			{
				url = linkUrl;
				title = displayText;
			}
		}
		else if(isImage)
		{
			iconResId = R.drawable.ic_material_image;
			String imageUrl = params.srcUrl;

			if(!titleText.isEmpty())
			{
				url = imageUrl;
				title = titleText;
			}
			else if(!altText.isEmpty())
			{
				url = imageUrl;
				title = altText;
			}
			else
			{
				url = imageUrl;
				title = N.M5ndpsxn(url);
			}
		}
		else
		{
			iconResId = R.drawable.ic_material_link;
			title = displayText;
			url = linkUrl;
		}

		// The image icon appears only for unlinked images; links, linked images and all other
		// presses get the link icon.
		icon.setImageDrawable(DrawableUtils2.getDrawable(getContext2(), iconResId));
		// Runs for linked images too; when the preview arrives, showImageIcon swaps it into the
		// header icon.
		if(isImage)
		{
			int iconSize = getContext2().getResources().getDimensionPixelSize(R.dimen.context_menu_icon_size);
			helper.retrieveImage(0, iconSize, 1,
					(width, height, image) -> showImageIcon(icon, badge, image));
		}

		// Links and non-image presses show title and formatted URL; an unlinked image shows only
		// its title, in the long title view, with both short views hidden.
		if(!isImage || isLink)
		{
			titleView.setText(title);
			urlView.setText(UrlUtils.formatDisplayUrl(url));
		}
		else
		{
			urlView.setVisibility(View.GONE);
			titleView.setVisibility(View.GONE);
			longTitleView.setVisibility(View.VISIBLE);
			longTitleView.setText(title);
		}

		// Header clicks are wired only when there is a URL to act on, that is for images and
		// links.
		if(isImage || isLink)
		{
			headerView.setOnClickListener(new ClickListenerWrapper(new DispatchClickListener(this, 0, url)));
		}

		// Add options
		LayoutInflater inflater = LayoutInflater.from(optionsLayout.getContext());
		// Rows are appended to optionsLayout in call order, so the order of the calls below is the
		// order on screen.
		OptionAdder options = new OptionAdder(inflater, optionsLayout);
		String unfilteredLinkUrl = params.unfilteredLinkUrl;

		// The send row acts on linkUrl, while the address for the contact and copy rows is parsed
		// from unfilteredLinkUrl; those two rows are left out when the address is empty.
		if(isLink && MailTo.isMailTo(linkUrl))
		{
			options.addOption(R.drawable.ic_material_send,
					R.string.ctx_menu_send_email, new ContextMenuClickListener(this, 0));
			String emailAddress = MailTo.parse(unfilteredLinkUrl).getTo();
			if(!TextUtils.isEmpty(emailAddress))
				options.addOption(R.drawable.ic_material_add_to_contacts,
						R.string.ctx_menu_add_to_contacts_email, new ValueClickListener(this, 0, emailAddress));
			addShareLinkOption(options);
			// Skipped for images because addImageOptions adds its own flow row, which would
			// otherwise appear twice.
			if(!params.isImage)
				addFlowOption(options);
			if(!TextUtils.isEmpty(emailAddress))
			{
				options.addOption(R.drawable.ic_material_copy,
						R.string.ctx_menu_copy_email, new ArgumentClickListener(this, 0, emailAddress));
			}
			addImageOptions(options, true);
		}
		else if(isLink && (ViewFinder.isTelUrl(linkUrl) || linkUrl != null && linkUrl.startsWith("sms:")))
		{
			if(ViewFinder.isTelUrl(linkUrl))
			{
				options.addOption(R.drawable.ic_material_call,
						R.string.ctx_menu_call, v -> startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse(params.linkUrl))));
			}
			else if(linkUrl != null && linkUrl.startsWith("sms:"))
			{
				options.addOption(R.drawable.ic_material_send,
						R.string.ctx_menu_send_text_message,
						v -> startIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse(params.linkUrl))));
			}

			// Takes element 1 of unfilteredLinkUrl split at ':', the part after the scheme; for
			// example "sms:5550100" gives "5550100". Other schemes give null, which drops every
			// number-based row.
			String phoneNumber = ViewFinder.isTelUrl(unfilteredLinkUrl) || unfilteredLinkUrl != null && unfilteredLinkUrl.startsWith("sms:") ?
					StringUtils.split(':', unfilteredLinkUrl, true).get(1) : null;

			if(!TextUtils.isEmpty(phoneNumber))
			{
				// The extra row offers the action the scheme did not: a text for a tel link, a
				// call for an sms: link.
				if(ViewFinder.isTelUrl(linkUrl))
					options.addOption(R.drawable.ic_material_send,
							R.string.ctx_menu_send_text_message, new PhoneSendListener(this, 0, phoneNumber));
				else
					options.addOption(R.drawable.ic_material_call,
							R.string.ctx_menu_call,
							new ClickHandler6(this, 1, phoneNumber));

				options.addOption(R.drawable.ic_material_add_to_contacts,
						R.string.ctx_menu_add_to_contacts_tel, new RadioClickAction(this, 1, phoneNumber));
			}

			addShareLinkOption(options);
			if(!params.isImage)
				addFlowOption(options);
			if(!TextUtils.isEmpty(phoneNumber))
			{
				options.addOption(R.drawable.ic_material_copy,
						R.string.ctx_menu_copy_phone_number, new ArgumentClickListener(this, 0, phoneNumber));
			}
			addImageOptions(options, true);
		}
		else
		{
			// Ordinary links; for an image link the image rows follow after a divider.
			if(isLink)
			{
				// invalidUrl is the negation of N.MnqPXHwj(linkUrl); while it is true the tab and
				// Opera rows are left out whatever the flags say.
				boolean hasLoopback = (contextFlags & 1) != 0;
				boolean invalidUrl = !N.MnqPXHwj(linkUrl);
				if(hasLoopback && !invalidUrl)
				{
					options.addOption(R.drawable.ic_material_add,
							R.string.ctx_menu_open_in_new_tab, new ClickHandler(this, 26));

					// In a private page the plain new-tab row already opens privately, because
					// openLinkInTab ORs in content.isPrivate, so the private row would repeat it.
					if(!content.isPrivate)
					{
						options.addOption(R.drawable.ic_material_tab_private_border,
								R.string.ctx_menu_open_in_private_tab, new ClickHandler(this, 2));
					}
				}

				boolean opera = (contextFlags & 2) != 0;
				if(opera && !invalidUrl)
					options.addOption(R.drawable.ic_material_open_in_browser,
							R.string.ctx_menu_open_in_opera, new DialogOptionClick(this, 5));

				addShareLinkOption(options);
				if(!params.isImage)
					addFlowOption(options);
				options.addOption(R.drawable.ic_material_link,
						R.string.ctx_menu_copy_link_address, new ContextMenuClickListener2(this, 0));
				// Copy link text is left out for linked images.
				if(!isImage)
				{
					options.addOption(R.drawable.ic_material_copy,
							R.string.ctx_menu_copy_link_text, new ClickHandler(this, 27));
				}
				if(UrlUtils.isDownloadable(linkUrl))
					options.addOption(R.drawable.ic_material_download,
							R.string.ctx_menu_download, new DownloadOptionListener(this, 0));
				addImageOptions(options, true);
			}
			else if(isImage)
			{
				addImageOptions(options, false);
			}
			else if((contextFlags & 8) != 0 && !params.searchFormUrl.isEmpty() && params.isEditable)
			{
				options.addOption(R.drawable.ic_material_search,
						R.string.ctx_menu_add_search_engine, new OptionClickListener(this, 0));
				ClipboardManager clipboard = (ClipboardManager) getContext2()
						.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				// The paste row is offered only when a clipboard service exists and holds a
				// primary clip; the paste goes through the page's web contents.
				boolean hasPrimaryClip = clipboard != null && clipboard.hasPrimaryClip();
				if(hasPrimaryClip)
				{
					WebContentsImpl wc = (WebContentsImpl) content.getWebContents();
					options.addOption(R.drawable.ic_material_paste,
							R.string.ctx_menu_paste, new ViewClickHandler(wc, 4));
				}
			}
		}

		// Colors come from the current theme, so they are applied now and again through the theme
		// listener each time the theme is applied.
		applyIconBackgrounds(views);

		ViewUtils.applyTheme(rootLayout, view -> applyIconBackgrounds(views));
		return rootLayout;
	}

	/** Opens the app that handles the intent (a tel: or sms: link); with none, nothing opens. */
	public final void startIntent(Intent intent)
	{
		// The sheet's context may not be an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			getContext2().startActivity(intent);
		}
		catch(ActivityNotFoundException e)
		{
		}
	}

	/**
	 * bgColorId is used directly as a color value in the MULTIPLY filter. mutate keeps the filter
	 * on this drawable instance instead of the shared circle resource.
	 */
	public static void setCircleBackground(StylingImageView view, int bgColorId, ColorStateList tint)
	{
		Drawable circle = DrawableUtils2.getDrawable(view.getContext(), R.drawable.circle);
		circle.mutate().setColorFilter(new PorterDuffColorFilter(bgColorId, PorterDuff.Mode.MULTIPLY));
		view.setBackground(circle);
		view.setTint(tint);
	}

	/**
	 * Shows the pressed image itself as the header icon, without the circle and tint, and moves
	 * the image type icon to the badge. An image that fails to decode leaves the header as it is.
	 */
	public final void showImageIcon(StylingImageView icon, StylingImageView badge, byte[] image)
	{
		// Null or empty bytes skip decoding; a decode failure also gives null, so both keep the
		// header unchanged.
		Bitmap bitmap = image == null || image.length == 0 ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
		if(bitmap == null)
			return;
		// The icon's tint is taken away before its image moves to the badge, which tints it.
		icon.setTint(null);
		badge.setImageDrawable(icon.getDrawable());
		useDefaultIconColor = true;
		icon.setBackground(null);
		icon.setImageBitmap(bitmap);
	}

	/**
	 * The header icon gets its circle only until an image has replaced it; the badge gets its
	 * circle on every call.
	 */
	public final void applyIconBackgrounds(SheetViews views)
	{
		Context context = views.header.getContext();

		if(!useDefaultIconColor)
		{
			int bgColorId = ThemeColors.getCircleIconBgColor(context);
			ColorStateList tint = ThemeColors.getControlNormalColors(context);
			setCircleBackground(views.icon, bgColorId, tint);
		}

		// The badge color comes from the circleIconBadgeBgColor theme attribute, with
		// R.color.grey300 passed as the other argument.
		int bgColorId = ThemeAttributes2.resolveColor(context, R.attr.circleIconBadgeBgColor, R.color.grey300);
		ColorStateList tint = ThemeColors.getTextSecondaryColors(context);
		setCircleBackground(views.badge, bgColorId, tint);
	}

	/** Registered as this sheet's dismiss listener in the constructor. */
	public final void onSheetDismissed(UiRequestCoordinator.UiRequest.DismissReason reason)
	{
		// shareHelper is null when no share-link row was added, for example for an unlinked image,
		// so there is nothing to cancel.
		ShareHelper2 shareHelper = this.shareHelper;
		if(shareHelper != null)
		{
			ShareTask.Handle pendingTask = shareHelper.pendingTask;
			if(pendingTask != null)
			{
				pendingTask.cancel(false);
				// Clearing the handle keeps a later dismissal from cancelling the same task again.
				shareHelper.pendingTask = null;
			}
		}
	}

	/**
	 * Returns at once for non-images, so the link branches can call it without checking. Rows, in
	 * order: search by image, open image, save, share, flow, copy.
	 */
	public final void addImageOptions(OptionAdder options, boolean withDivider)
	{
		if(!params.isImage)
			return;

		if(withDivider)
		{
			options.container.addView(options.inflater.inflate(R.layout.divider_horizontal, options.container, false));
		}

		boolean hasLoopback = (contextFlags & 4) != 0;
		String imageUrl = params.srcUrl;

		// Search by image needs bit 4 of contextFlags, a downloadable image URL, and a current
		// search engine that can search by image (only Google builds the image request).
		if(hasLoopback && UrlUtils.isDownloadable(imageUrl))
		{
			SearchEngineManager engines = AppSearchHolder.instance;
			SuggestionProvider2 item = engines != null ? engines.getState() : null;
			if(item != null && item.isGoogleEngine())
			{
				// The row uses the search engine's own icon at 24 dp instead of a material icon,
				// so it takes the themeOnClick false path of addOptionView.
				int iconSize = ArrayUtils.dpToPixels(24f, getContext2().getResources());
				Drawable icon = ImageIcons.getIconDrawable(item, getContext2(), iconSize);
				SearchByImageListener listener = new SearchByImageListener(this, 0, item);
				ViewUtils.applyTheme(options.addOptionView(icon, false,
						getContext2().getResources().getString(R.string.ctx_menu_search_by_image), listener,
						R.layout.sheet_option), new ImageSearchResultListener(this, 0, item));
			}
		}

		// A linked image gets a plain open-image row; an unlinked one gets open in new tab only
		// with bit 1 set and N.MnqPXHwj accepting srcUrl.
		if(params.isLink)
		{
			options.addOption(R.drawable.ic_material_image,
					R.string.ctx_menu_open_image, new DownloadOptionListener(this, 1));
		}
		else
		{
			boolean invalidUrl = !N.MnqPXHwj(imageUrl);
			if((contextFlags & 1) != 0 && !invalidUrl)
			{
				options.addOption(R.drawable.ic_material_add,
						R.string.ctx_menu_open_image_in_new_tab, new OptionClickListener(this, 1));
			}
		}
		if(UrlUtils.isDownloadable(imageUrl))
			options.addOption(R.drawable.ic_material_download,
					R.string.ctx_menu_save_image, new ContextMenuClickListener(this, 1));

		// Clicking the row fetches the image at size argument 2048 and hands the bytes to
		// shareImage; the shortcut icon inside the row is kept for the listener below.
		ImageView share = (ImageView) options.addShareShortcutOption(
						R.string.ctx_menu_share_image, v -> helper.retrieveImage(0, 2048, 1, (width, height, image) -> shareImage(image)))
				.findViewById(R.id.share_shortcut);

		DispatchingListener shareImageListener = new DispatchingListener(this, 3, share);
		ContextMenuHelper.ExtensionCallback existing = helper.shareImageCallback;
		// N.Mouxr9rA is called with helper.nativePtr only on first registration; later
		// registrations wrap the existing callback together with the new listener instead of
		// replacing it.
		if(existing == null)
		{
			helper.shareImageCallback = shareImageListener;
			N.Mouxr9rA(helper.nativePtr);
		}
		else
		{
			helper.shareImageCallback = new DelegatingCallback4(existing, 2, shareImageListener);
		}
		addFlowOption(options);
		options.addOption(R.drawable.ic_material_copy,
				R.string.ctx_menu_copy_image, new ContextMenuClickListener2(this, 1));
	}

	/** Shares the retrieved image (PNG, as asked of the engine: format 1) from a file in the app's cache through the system chooser. */
	public final void shareImage(byte[] image)
	{
		// The file name is fixed, so each share overwrites the previous image; if writing fails
		// nothing is shared.
		File file = new File(getContext2().getCacheDir(), "shared_image.png");
		try(FileOutputStream out = new FileOutputStream(file))
		{
			out.write(image);
		}
		catch(IOException e)
		{
			return;
		}
		// The file is handed to the chooser as a content URI with MIME type image/png.
		new ShareChooserLauncher((Intent) SharingWrapper.forStream(ContentUriUtils.b(file), "image/png").delegate, null).show(getContext2());
	}

	/**
	 * Adds nothing when the flow target is disabled. The image check comes first, so a linked
	 * image gets the image variant.
	 */
	public final void addFlowOption(OptionAdder options)
	{
		MyFlowSender flowTarget = helper.flowTarget;
		if(!flowTarget.isEnabled())
			return;

		if(params.isImage)
		{
			options.addOption(R.drawable.ic_material_flow_outlined,
					R.string.send_to_flow,
					new ClickHandler6(this, 2, flowTarget));
		}
		else if(params.isLink)
		{
			options.addOption(R.drawable.ic_material_flow_outlined,
					R.string.send_to_flow, new RadioClickAction(this, 2, flowTarget));
		}
	}

	public final void addShareLinkOption(OptionAdder options)
	{
		// Text and subject come from linkUrl and linkText, with a null linkText replaced by an
		// empty string.
		SharingWrapper shareData = SharingWrapper.forTextWithSubject(params.linkUrl, params.linkText == null ? "" : params.linkText);

		ImageView share = (ImageView) options.addShareShortcutOption(
						R.string.ctx_menu_share_link,
						new ValueClickListener(this, 1, shareData))
				.findViewById(R.id.share_shortcut);

		// Created lazily once per sheet; onSheetDismissed later cancels any task it still holds.
		if(shareHelper == null)
			shareHelper = new ShareHelper2(getContext2());

		// The result listener receives the row's shortcut ImageView.
		shareHelper.share(shareData, tab, new ShareResultListener(this, share));
	}

	public final void openLinkInTab(BrowserNavigator.NavigationRequest request, boolean isPrivate, boolean isSmartLinkForIncognitoTab)
	{
		SettingsManager settings = OperaApplication.fromContext(getContext2()).getSettingsManager();
		// The stored int is used as an index into TabDisposition.values(), so it must lie within
		// that enum's range.
		SettingsManager.TabDisposition disposition = SettingsManager.TabDisposition.values()[settings.getIntPref("tab_disposition")];
		boolean background = disposition == SettingsManager.TabDisposition.BACKGROUND;
		// Without a tab, the request carries no opener.
		if(tab != null)
			request.openerTabId = tab.getId();
		request.setUserInitiated(true);
		// The link opens in a tab of its own, next to the page's.
		request.setNewTab(true);
		request.referrer = params.referrer;
		// Background opening follows the BACKGROUND setting, except that
		// isSmartLinkForIncognitoTab forces the foreground.
		request.inBackground = !isSmartLinkForIncognitoTab && background;
		request.setPrivate(isPrivate || content.isPrivate);
		// Desktop user agent mode 2 when the page uses it, otherwise 1.
		request.userAgentMode = content.getUseDesktopUserAgent() ? 2 : 1;

		BrowserNavigator navigator = new BrowserNavigator(request);
		// The sheet does not navigate itself; the navigator goes to resultCallback for the caller
		// to run.
		resultCallback.onResult2(navigator);
	}

	/**
	 * Inner class, so its rows use the sheet's context and resources.
	 */
	public final class OptionAdder
	{
		/** The sheet the options are added to (dismissed once an option has run). */
		public final ContextMenuSheet menu = ContextMenuSheet.this;
		public final LayoutInflater inflater;
		public final ViewGroup container;

		public OptionAdder(LayoutInflater inflater, LinearLayout container)
		{
			this.inflater = inflater;
			this.container = container;
		}

		public final View addOptionView(
				Drawable icon, boolean themeOnClick,
				String title, View.OnClickListener action, int layoutId)
		{
			LayoutInflater inflater = this.inflater;
			ViewGroup container = this.container;
			// Inflated with the container as parent for layout params but not attached, then added
			// explicitly, so each row lands at the end.
			View option = inflater.inflate(layoutId, container, false);
			container.addView(option);

			StylingImageView iconView = option.findViewById(com.vellatec.R.id.icon);
			iconView.setImageDrawable(icon);

			// addOption and addShareShortcutOption pass true, so only the search-by-image row
			// takes this path: its tint is applied once now and on each later theme pass.
			if(!themeOnClick)
			{
				ThemeClickListener tintAction = new ThemeClickListener(iconView, 0);
				ViewUtils.applyTheme(iconView, tintAction);
				tintAction.onThemeApplied(iconView);
			}

			TextView titleView = option.findViewById(com.vellatec.R.id.title);
			titleView.setText(title);

			// The given action is wrapped rather than set directly, so every row's click passes
			// through the same wrapper.
			option.setOnClickListener(new ClickListenerWrapper(new ClickHandler6(this, 3, action)));
			return option;
		}

		/**
		 * Standard row: icon and title are resolved from resource IDs and placed in the
		 * sheet_option layout.
		 */
		public final void addOption(int iconId, int titleId, View.OnClickListener action)
		{
			Resources resources = getContext2().getResources();
			String title = resources.getString(titleId);
			this.addOptionView(
					DrawableUtils2.getDrawable(getContext2(), iconId), true,
					title, action, R.layout.sheet_option);
		}

		/**
		 * Uses the shortcut layout, which must contain R.id.share_shortcut because both callers
		 * look that view up in the returned row.
		 */
		public final View addShareShortcutOption(int titleId, View.OnClickListener action)
		{
			Resources resources = getContext2().getResources();
			View option = this.addOptionView(
					DrawableUtils2.getDrawable(getContext2(), R.drawable.ic_material_share), true,
					resources.getString(titleId), action, R.layout.sheet_option_with_shortcut);

			return option;
		}
	}
}
