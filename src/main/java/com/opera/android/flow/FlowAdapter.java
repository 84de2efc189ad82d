/*
 * Mirrors a flow's message list into a shared feed list and binds each message to a row. The model
 * reports changes through the FlowDataListener methods as offsets into its own item list. Each
 * offset becomes a list position by adding the index of the first FlowMessage already in the list,
 * so flow rows must sit in one contiguous run. One MessageState is shared by the adapter and by
 * the holders derived from BaseMessageHolder. The adapter moves the tail marker after each insert
 * or removal, and those holders read it on bind to decide whether the time label is expanded.
 * Holders refresh their relative time labels on a timer, and an upload placeholder is linked to
 * its FileUpload through the upload's holder field.
 */
package com.opera.android.flow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.downloads.DownloadUtils;
import com.opera.api.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import unnamed.BitmapFactoryHelper;
import unnamed.ArgumentClickListener;
import unnamed.DownloadProgressStyle;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.CompositeAdapter;
import unnamed.FlowFileMessage;
import unnamed.FlowMessage;
import unnamed.FlowTextMessage;
import unnamed.FlowWelcomeMessage;
import unnamed.ItemViewHolder2;
import unnamed.ClickDispatcher3;
import unnamed.LinkClickHandler;
import unnamed.DispatchClickListener;
import unnamed.LinkLongClickHandler;
import unnamed.LinkOptionsSheet;
import unnamed.MessageLongClickListener;
import unnamed.MetaDataInfo;
import unnamed.NetworkSetup;
import unnamed.DelayedTask;
import unnamed.TaskExecutor;
import unnamed.SheetDispatcher;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.CallbackDispatcher2;
import unnamed.TextLinkUtils;
import unnamed.LongClickActionHandler;
import unnamed.ThemeAttributes2;
import unnamed.ThemeUtils;
import unnamed.TimedLabeledEntry;
import unnamed.UnreadFlowTracker;
import unnamed.UrlUtils;
import unnamed.ViewFinder;
import unnamed.WebPageMeta;
import unnamed.WebPageMetaCache;

/**
 * Adapter to bind flow messages to views in flow.
 */
public final class FlowAdapter extends CompositeAdapter.FeedAdapter implements FlowData.FlowDataListener {

	/**
	 * Blurs preview images that come from data URLs; Picasso uses key() to tell this
	 * transformation's cached results apart from unblurred ones.
	 */
	public final Transformation blurTransform = new Transformation() {
		@Override
		public final String key() {
			return "myflow-data-preview-blur";
		}

		@Override
		public final Bitmap transform(Bitmap bitmap) {
			Bitmap blurred = BitmapFactoryHelper.blur(FlowAdapter.this.context, bitmap, 2.0F);
			// Picasso requires a transformation that returns a new bitmap to recycle the input
			// itself, and the input is not used after this point.
			bitmap.recycle();
			return blurred;
		}
	};
	/**
	 * Shared with every holder built from BaseMessageHolder, so all those rows agree on which
	 * message is the tail and which have an explicit expanded state.
	 */
	public final MessageState state = new MessageState();
	public final BrowserActivity2 context;
	public final TaskExecutor scope;
	public final FeedRecyclerView listAdapter;
	public final FlowData flow;
	public final Lifecycle lifecycle;
	public final UnreadFlowTracker updater;
	/**
	 * Passed to holders as senderName; a message whose sender equals it is laid out as sent from
	 * this side.
	 */
	public final String flowId;
	public final WebPageMetaCache linkPreviews;
	public final FlowSource fileSource;

	public FlowAdapter(BrowserActivity2 context,
					   TaskExecutor scope,
					   FeedRecyclerView listAdapter,
					   FlowModelImpl flow,
					   Lifecycle lifecycle,
					   UnreadFlowTracker updater,
					   String flowId,
					   WebPageMetaCache linkPreviews,
					   FlowSource fileSource) {
		super(FlowMessage.class);
		this.context = context;
		this.scope = scope;
		this.listAdapter = listAdapter;
		this.flow = flow;
		this.lifecycle = lifecycle;
		this.updater = updater;
		this.flowId = flowId;
		this.linkPreviews = linkPreviews;
		this.fileSource = fileSource;
		// Registration here is undone in onDestroy; the callbacks below cast flow to
		// FlowModelImpl, which the constructor's parameter type guarantees.
		flow.listeners.addListener(this);
	}

	/**
	 * Fills a snapshot list. Only a request from offset zero is answered, by appending a copy of
	 * every model item; a non-zero offset leaves items untouched.
	 */
	@Override
	public final void onItemsChanged(int offset, ArrayList items) {
		if (offset > 0) {
			return;
		}
		FlowModelImpl flowModel = (FlowModelImpl) flow;
		items.addAll(new ArrayList<>(flowModel.items));
	}

	@Override
	public final void onItemsInserted(int offset, int count) {
		if (state.current != null) {
			// if there is a current message in flow
			// we need to update it (adjacent messages might
			// require different expanded state for time)
			listAdapter.replaceItem(state.current, state.current);
		}
		int index = listAdapter.indexOfType(FlowMessage.class);
		if (index == -1) {
			// if there are no flow messages in adapter
			// we need to insert their to the end
			index = listAdapter.getItemCount();
		}
		// Model position offset+i maps to list position index+offset+i. Example: with flow rows
		// starting at list position 3, inserting two items at model offset 2 places them at
		// positions 5 and 6.
		for (int i = 0; i < count; ++i) {
			FlowMessage item = (FlowMessage) ((FlowModelImpl) flow).items.get(offset + i);
			listAdapter.insertItem(index + offset + i, item);
		}
		if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
			// we are inside flow screen, mark them as read
			updater.clearUnread();
		}
		// Called last so the tail marker sees the list after the insertion.
		updateTail();
	}

	@Override
	public final void onItemsRemoved(int offset, int count) {
		if (state.current != null) {
			// if there is a current message in flow
			// we need to update it (adjacent messages might
			// require different expanded state for time)
			listAdapter.replaceItem(state.current, state.current);
		}
		int index = listAdapter.indexOfType(FlowMessage.class);
		if (index == -1) {
			// if there are no flow messages in adapter
			// nothing to do here
			return;
		}
		// The removal always happens at the same position. Example: with flow rows starting at 3
		// and two removals at model offset 1, position 4 is removed twice, taking the old
		// positions 4 and 5.
		for (int i = 0; i < count; ++i) {
			// following items shift down after each removal
			listAdapter.removeItem(listAdapter.getItem(index + offset));
		}
		// The old current row was already rebound before the removal; updateTail then marks
		// whatever row is now last.
		updateTail();
	}

	@Override
	public final void onItemChanged(int offset) {
		// Replaces the list row at index+offset with the model's item at the same offset, so the
		// old and new objects may differ. No tail update is needed because the list length is
		// unchanged.
		int index = listAdapter.indexOfType(FlowMessage.class);
		if (index == -1) {
			// if there are no flow messages in adapter
			// nothing to do here
			return;
		}
		FlowMessage item = (FlowMessage) ((FlowModelImpl) flow).items.get(offset + 0);
		listAdapter.replaceItem(listAdapter.getItem(index + offset + 0), item);
	}

	/**
	 * View types are the layout resource ids themselves, which createViewHolder inflates directly;
	 * TimedLabeledEntry items get the link layout. Any other item yields 0, for which
	 * createViewHolder returns null.
	 */
	@Override
	public final int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
		if (item instanceof FlowTextMessage) {
			return R.layout.flow_message_text;
		}
		if (item instanceof TimedLabeledEntry) {
			return R.layout.flow_message_link;
		}
		if (item instanceof FlowFileMessage) {
			return R.layout.flow_message_file;
		}
		if (item instanceof FileUpload) {
			return R.layout.flow_message_placeholder_upload;
		}
		if (item instanceof FlowWelcomeMessage) {
			return R.layout.flow_message_welcome;
		}
		return 0;
	}

	/**
	 * Text, link, file and welcome holders share state and flowId. File holders get fileSource,
	 * which FileMessageHolder casts to MyFlowFragment, so it must be one. Link, file and upload
	 * holders all share the one blurTransform instance.
	 */
	@Override
	public final ItemViewHolder2 createViewHolder(int viewType,
												  ViewGroup parent) {
		if (viewType == R.layout.flow_message_text) {
			return new TextMessageHolder(context, scope,
					FeedRecyclerView.inflateView(parent, viewType, 0), flowId, state,
					new CallbackDispatcher2(this, 8));
		}
		if (viewType == R.layout.flow_message_link) {
			return new LinkMessageHolder(context, scope,
					FeedRecyclerView.inflateView(parent, viewType, 0), flowId, state,
					new CallbackDispatcher2(this, 8), linkPreviews, blurTransform);
		}
		if (viewType == R.layout.flow_message_file) {
			return new FileMessageHolder(context, scope,
					FeedRecyclerView.inflateView(parent, viewType, 0), flowId, state, fileSource,
					blurTransform);
		}
		if (viewType == R.layout.flow_message_placeholder_upload) {
			return new UploadPlaceholderHolder(
					FeedRecyclerView.inflateView(parent, viewType, 0), blurTransform);
		}
		if (viewType == R.layout.flow_message_welcome) {
			return new WelcomeHolder(context, scope,
					FeedRecyclerView.inflateView(parent, viewType, 0), flowId, state);
		}
		return null;
	}

	/**
	 * Marks the list's last row, of any type, as the current message. When the tail moves away
	 * from an earlier one, pendingRefresh is set so the new tail's next bind first collapses its
	 * time label without animation and then sets it again with animation. The tail is passed to
	 * replaceItem in either case so its row is redrawn with the new marker.
	 */
	public final void updateTail() {
		FeedItem tail = null;
		if (listAdapter.getItemCount() > 0) {
			// get last message in adapter (even if it has not FlowMessage type)
			tail = listAdapter.getItem(listAdapter.getItemCount() - 1);
		}
		if (tail != state.current) {
			// setup new current message and update it if needed
			if (state.current != null) {
				state.pendingRefresh = true;
			}
			state.current = tail;
		}
		if (tail != null) {
			listAdapter.replaceItem(tail, tail);
		}
	}

	/**
	 * Detaches the adapter from the model; after this, model changes no longer reach the list.
	 */
	@Override
	public final void onDestroy() {
		((FlowModelImpl) flow).listeners.removeListener(this);
	}

	/**
	 * Placeholder row for a file still being sent, with id 0 and the creation moment as its time.
	 * The holder field is set while a placeholder row is bound to it and cleared on recycle, so it
	 * is null whenever no row shows the upload.
	 */
	public static final class FileUpload extends FlowMessage {
		@Nullable
		public Uri uri;
		public long size;
		/**
		 * A fraction of size: bindProgress multiplies it by both the byte count and the progress
		 * bar's maximum.
		 */
		public float progress;
		@Nullable
		public UploadPlaceholderHolder holder;
		@NonNull
		public String name = "";
		@NonNull
		public String mimeType = "";

		public FileUpload(String flowId) {
			super(0L, System.currentTimeMillis(), flowId);
		}
	}

	public static final class TextMessageHolder extends BaseMessageHolder {
		@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
		public static final int VIEW_TYPE = DEFAULT_VIEW_TYPE;
		// passed to the link spans created for this holder
		public final FlowOptionsOwner owner = new FlowOptionsOwner() {
			@Override
			public TextMessageHolder getOuter() {
				return TextMessageHolder.this;
			}
		};
		/**
		 * Created once per holder and installed again on every bind, it carries the click and
		 * long-click handlers used for link spans.
		 */
		public final TextLinkUtils.LinkMovementHandler movementMethod =
				new TextLinkUtils.LinkMovementHandler(new LinkClickHandler(this, 11), new LinkLongClickHandler(this, 0));
		public final TextView textView;
		public final Callback<String> onLinkClick;

		public TextMessageHolder(BrowserActivity2 context,
								 TaskExecutor scope,
								 View itemView,
								 String senderName,
								 MessageState state,
								 Callback<String> onLinkClick) {
			super(context, scope, itemView, senderName, state);
			textView = (TextView) ViewFinder.find(itemView, com.vellatec.R.id.text);
			this.onLinkClick = onLinkClick;
		}

		@Override
		public final void bind(FeedItem item, boolean updateItem) {
			super.bind(item, updateItem);
			textView.setMovementMethod(movementMethod);
			// Each match of LINK_PATTERN in the raw text becomes a clickable span over exactly the
			// matched characters; text with no match is shown plain.
			String text = ((FlowTextMessage) item).text;
			SpannableStringBuilder ssb = new SpannableStringBuilder(text);
			Matcher m = TextLinkUtils.LINK_PATTERN.matcher(text);
			while (m.find()) {
				String url = m.group();
				FlowOptionClickListener clickListener =
						new FlowOptionClickListener(owner, textView, url);
				ssb.setSpan(clickListener, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			textView.setText(ssb, TextView.BufferType.SPANNABLE);
			// Falls back to a default handler if the movement method installed above has been
			// replaced.
			if (!(textView.getMovementMethod() instanceof TextLinkUtils.LinkMovementHandler)) {
				textView.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
			}
		}

		/**
		 * Always consumes the long press by opening a TextSheetFactory sheet for this message.
		 */
		@Override
		public final boolean showMenu(FeedItem item) {
			SheetDispatcher.from(ctx).showSheet(new TextSheetFactory(item));
			return true;
		}
	}

	/**
	 * Common row logic for flow messages: time label text and its refresh timer, side alignment,
	 * and the expanded state of the time label.
	 */
	public static class BaseMessageHolder extends ItemViewHolder2 {

		public static final int DEFAULT_VIEW_TYPE = 0;

		/**
		 * Thresholds for the time label: under one minute reads as just now, under one hour in
		 * minutes, under twelve hours in hours, and older messages show a clock time.
		 */
		public static final long JUST_NOW_MILLIS =
				TimeUnit.SECONDS.toMillis(60);
		public static final long RELATIVE_MINUTES_LIMIT =
				TimeUnit.MINUTES.toMillis(60);
		public static final long RELATIVE_HOURS_LIMIT =
				TimeUnit.HOURS.toMillis(12);

		public final BrowserActivity2 ctx;
		public final TaskExecutor scope;
		public final String senderName;
		public final MessageState state;
		public final MyFlowMessageRoot root;
		public final TextView timeView;

		public BaseMessageHolder(BrowserActivity2 ctx,
								 TaskExecutor scope,
								 View v,
								 String senderName,
								 MessageState state) {
			super(v);
			this.ctx = ctx;
			this.scope = scope;
			this.senderName = senderName;
			this.state = state;
			// The item view must itself be a MyFlowMessageRoot; the cast fails for any other
			// layout.
			root = (MyFlowMessageRoot) v;
			timeView = (TextView) ViewFinder.find(v, com.vellatec.R.id.time);
		}

		@Override
		public void bind(FeedItem item, boolean updateItem) {
			FlowMessage message = (FlowMessage) item;
			// Run first so the label and its timer are current before the expanded state, which
			// uses this result, is chosen.
			boolean updated = bindTimestamp(message);

			// Alignment 1 is a message from this side, 0 is from the other side and 2 is the
			// welcome message. A layout pass is requested only when the alignment changes.
			int viewType = getViewType(message);
			if (viewType != root.alignment) {
				root.alignment = viewType;
				root.requestLayout();
			}

			// The first bind of a newly marked tail collapses the label instantly and forces an
			// animated transition, so the expansion set below is shown as a change.
			if (message == state.current && state.pendingRefresh) {
				state.pendingRefresh = false;
				root.setExpanded(false, false);
				updateItem = true;
			}

			// A stored choice for this message id wins. Otherwise the label is expanded when
			// bindTimestamp asks for it or when this is the tail. Example: a file message past its
			// expiry returns true and stays expanded anywhere in the list.
			Boolean expanded = state.expanded.get(message.id);
			root.setExpanded(expanded != null ? expanded : updated ||
					message == state.current, updateItem);
			// Listeners are rebuilt on every bind so they capture the item bound now rather than
			// one from an earlier use of this holder.
			root.setOnClickListener(
					new ClickDispatcher3(2, this, item, message));
			root.setOnLongClickListener(
					new MessageLongClickListener(this, item));
		}

		/**
		 * Cancels the pending label refresh and clears lastRefresh, so the next bind can schedule
		 * a refresh for any time.
		 */
		@Override
		public void recycleItem() {
			refreshTask.cancel();
			lastRefresh = 0;
		}

		/**
		 * Compares the message sender with the flow id passed in as senderName; TextUtils.equals
		 * treats two nulls as equal.
		 */
		public int getViewType(FlowMessage message) {
			return TextUtils.equals(senderName, message.sender)
					? 1 : 0;
		}

		public boolean hasActionMenu(FeedItem item) {
			return false;
		}

		public boolean showMenu(FeedItem item) {
			throw null;
		}

		/**
		 * Updates the time label and schedules its next refresh, return value
		 * shows whether the time should be expanded regardless of position.
		 */
		public boolean bindTimestamp(FlowMessage message) {
			// Every branch of this base version returns false, so here only the tail or a stored
			// choice expands the label.
			long timestamp = System.currentTimeMillis();
			long delta = timestamp - message.time;
			// A message time later than the clock gives a negative delta and also reads as just
			// now.
			if (delta < JUST_NOW_MILLIS) {
				timeView.setText(R.string.download_finished_just_now);
				// refresh when we reach "just now" limit
				scheduleRefresh(message.time + JUST_NOW_MILLIS);
				return false;
			}
			// Example: a message 90 seconds old has delta 90000, so it reads one minute ago and
			// minutes is 1. The refresh is set for message time plus two minutes, when the label
			// moves to two minutes.
			if (delta < RELATIVE_MINUTES_LIMIT) {
				timeView.setText(DateUtils.getRelativeTimeSpanString(message.time,
						timestamp, DateUtils.MINUTE_IN_MILLIS,
						DateUtils.FORMAT_ABBREV_RELATIVE));
				long minutes =
						TimeUnit.MILLISECONDS.toMinutes(delta);
				// refresh when we reach next minute
				scheduleRefresh(
						message.time + TimeUnit.MINUTES.toMillis(minutes + 1));
				return false;
			}
			// Example: a message 3.5 hours old gives hours 3, so the next refresh is at message
			// time plus four hours.
			if (delta < RELATIVE_HOURS_LIMIT) {
				timeView.setText(DateUtils.getRelativeTimeSpanString(message.time,
						timestamp, DateUtils.HOUR_IN_MILLIS,
						DateUtils.FORMAT_ABBREV_RELATIVE));
				long hours =
						TimeUnit.MILLISECONDS.toHours(delta);
				// refresh when we reach next hour
				scheduleRefresh(
						message.time + TimeUnit.HOURS.toMillis(hours + 1));
				return false;
			}
			// Past twelve hours the label is an absolute short time and no refresh is scheduled,
			// so it stays unchanged while bound.
			timeView.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(message.time)));
			return false;
		}

		/**
		 * Time of the earliest refresh already scheduled, or 0 when none is pending.
		 */
		public long lastRefresh;
		/**
		 * When it fires, it clears lastRefresh so the next bindTimestamp can schedule again, then
		 * rebinds the holder's current item as an update.
		 */
		public final DelayedTask refreshTask = new DelayedTask(new Runnable() {
			@Override
			public final void run() {
				lastRefresh = 0;
				bind(item, true);
			}
		});

		/**
		 * Keeps only the earliest request: a time is accepted when nothing is pending or when it
		 * is no later than the pending one. Example: with 10:05 pending, a request for 10:03
		 * reschedules and one for 10:07 is ignored.
		 */
		public final void scheduleRefresh(long scheduledTime) {
			if (lastRefresh == 0 || lastRefresh >= scheduledTime) {
				lastRefresh = scheduledTime;
				// The delay is measured from now, so a scheduled time already past gives a
				// negative delay.
				long delta = scheduledTime - System.currentTimeMillis();
				refreshTask.schedule(scope, delta, TimeUnit.MILLISECONDS);
			}
		}
	}

	public static final class LinkMessageHolder extends BaseMessageHolder {
		public static final int VIEW_TYPE = BaseMessageHolder.DEFAULT_VIEW_TYPE;
		public final TextView titleView;
		public final TextView linkView;
		public final TextView descriptionView;
		public final ImageView previewView;
		public final WebPageMetaCache linkPreviews;
		public final Callback<String> onLinkClick;
		public final Transformation blurTransform;

		public LinkMessageHolder(BrowserActivity2 ctx,
								 TaskExecutor scope,
								 View v,
								 String senderName,
								 MessageState state,
								 Callback<String> onLinkClick,
								 WebPageMetaCache linkPreviews,
								 Transformation blurTransform) {
			super(ctx, scope, v, senderName, state);
			this.onLinkClick = onLinkClick;
			this.linkPreviews = linkPreviews;
			this.blurTransform = blurTransform;
			titleView = (TextView) ViewFinder.find(v, com.vellatec.R.id.title);
			linkView = (TextView) ViewFinder.find(v, R.id.link);
			descriptionView = (TextView) ViewFinder.find(v, R.id.description);
			previewView = (ImageView) ViewFinder.find(v, R.id.preview);
		}

		/**
		 * The outstanding metadata request started by this row, or null when none is pending.
		 */
		public WebPageMetaCache.PendingUpload linkPreviewTask;

		@Override
		public final void recycleItem() {
			super.recycleItem();
			// Sets the uploaded flag on the outstanding request before dropping it, the same step
			// bind takes when it replaces a request.
			if (linkPreviewTask != null) {
				linkPreviewTask.uploaded = true;
				linkPreviewTask = null;
			}
		}

		@Override
		public final void bind(FeedItem item, boolean updateItem) {
			super.bind(item, updateItem);
			// The entry's generic text fields are used as title, description, URL and preview
			// image.
			TimedLabeledEntry linkEntry = (TimedLabeledEntry) item;
			String title = linkEntry.primaryText;
			String description = linkEntry.secondaryText;
			String url = linkEntry.tertiaryText;
			String preview = linkEntry.footerText;
			// Cached page metadata only fills fields the entry left empty; values carried by the
			// entry always win.
			WebPageMeta meta = (WebPageMeta) linkPreviews.metaData.get(url);
			if (meta != null) {
				String value = meta.getDescription();
				if (TextUtils.isEmpty(description) && !TextUtils.isEmpty(value)) {
					description = value;
				}
				value = meta.getImageUrl();
				if (TextUtils.isEmpty(preview) && !TextUtils.isEmpty(value)) {
					preview = value;
				}
				// The built-in preview is tried only when metadata exists and neither the entry
				// nor the metadata gave an image.
				if (TextUtils.isEmpty(preview)) {
					preview = getDefaultPreviewUrl(url);
				}
				value = meta.getTitle();
				if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(value)) {
					title = value;
				}
			}
			// With no cached metadata and a null preview, a metadata request is queued and
			// started, and any previous request from this holder is flagged first. An empty
			// preview string is not null, so it does not start a request.
			if (preview == null && meta == null) {
				if (linkPreviewTask != null) {
					linkPreviewTask.uploaded = true;
				}
				WebPageMetaCache.PendingUpload newTask =
						new WebPageMetaCache.PendingUpload(url, new MetaDataInfo(this, 3, item));
				linkPreviews.pendingUploads.add(newTask);
				linkPreviews.uploadNext();
				linkPreviewTask = newTask;
			}
			if (TextUtils.isEmpty(title)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
			linkView.setText(url);
			// Taps and long presses on the URL and on the preview image go to the same handlers
			// for this entry.
			linkView.setOnClickListener(
					new DispatchClickListener(this, 1, linkEntry));
			previewView.setOnClickListener(
					new DispatchClickListener(this, 1, linkEntry));
			linkView.setOnLongClickListener(
					new LongClickActionHandler(this, linkEntry));
			previewView.setOnLongClickListener(
					new LongClickActionHandler(this, linkEntry));
			if (TextUtils.isEmpty(description)) {
				descriptionView.setVisibility(View.GONE);
			} else {
				descriptionView.setText(description);
				descriptionView.setVisibility(View.VISIBLE);
			}
			// Images from data URLs are blurred with the shared transform; other URLs load
			// unchanged. Both are fitted and center-cropped to the view and never scaled up.
			if (TextUtils.isEmpty(preview)) {
				previewView.setVisibility(View.GONE);
			} else {
				previewView.setVisibility(View.VISIBLE);
				RequestCreator creator =
						NetworkSetup.PicassoHolder.picasso.load(preview);
				creator.fit();
				creator.centerCrop();
				List<Transformation> transform =
						UrlUtils.isDataUrl(preview)
								? Collections.singletonList(blurTransform) :
								Collections.emptyList();
				creator.transform(transform);
				creator.onlyScaleDown();
				creator.into(previewView, null);
			}
		}

		/**
		 * For the two YouTube hosts checked, a v parameter of abc yields the thumbnail path
		 * vi/abc/mqdefault.jpg. Any other host, or a missing v parameter, gives null.
		 */
		private String getDefaultPreviewUrl(String url) {
			String preview = null;
			// attempt to find video preview for some well known hosts
			Uri uri = Uri.parse(url);
			if ("www.youtube.com".equals(uri.getHost()) ||
					"m.youtube.com".equals(uri.getHost())) {
				String videoId = uri.getQueryParameter("v");
				if (videoId != null) {
					preview = Strings.concat("https://img.youtube.com/vi/", videoId, "/mqdefault.jpg");
				}
			}
			return preview;
		}

		/**
		 * The sheet gets the title as the view shows it when the sheet is created, not the entry's
		 * own field.
		 */
		@Override
		public final boolean showMenu(FeedItem item) {
			SheetDispatcher.from(ctx).showSheet(new SheetPresenter.SheetFactory() {
				@Override
				public final SheetPresenter createSheet(@NonNull SheetHost sheetHost,
														@NonNull Tab tab) {
					return new LinkOptionsSheet(sheetHost, (TimedLabeledEntry) item,
							titleView.getText().toString(),
							onLinkClick);
				}
			});
			return true;
		}
	}

	public static final class FileMessageHolder extends BaseMessageHolder {
		public final ImageView typeIconView;
		public final TextView nameView;
		public final TextView sizeView;
		public final ImageView previewView;
		public final StylingImageButton actionButton;
		public final ProgressBar progressBar;
		public final FlowSource source;
		public final DownloadProgressStyle progressHelper;
		public final Transformation previewTransform;

		public FileMessageHolder(BrowserActivity2 context,
								 TaskExecutor scope,
								 View view,
								 String senderName,
								 MessageState state,
								 FlowSource source,
								 Transformation previewTransform) {
			super(context, scope, view, senderName, state);
			nameView = (TextView) ViewFinder.find(view, R.id.name);
			sizeView = (TextView) ViewFinder.find(view, R.id.size);
			previewView = (ImageView) ViewFinder.find(view, R.id.preview);
			typeIconView = (ImageView) ViewFinder.find(view, R.id.type_icon);
			progressBar = (ProgressBar) ViewFinder.find(view, R.id.progress);
			progressHelper =
					new DownloadProgressStyle(progressBar);
			// Restyles the bar's colours from the themed context each time the callback is
			// invoked.
			ThemeUtils.applyThemeAndNotify(progressBar,
					themed -> restyleProgress(progressHelper, themed.getContext()));
			actionButton = (StylingImageButton) ViewFinder.find(view, R.id.action_button);
			this.source = source;
			this.previewTransform = previewTransform;
		}

		@Override
		public final void bind(FeedItem item, boolean updateItem) {
			super.bind(item, updateItem);
			FlowFileMessage message = (FlowFileMessage) item;
			int viewType = getViewType(message);
			// True when this side sent the file, matching alignment 1.
			boolean flowSent = viewType == 1;
			nameView.setText(message.name);
			long size = message.size;
			// A size of zero or less is treated as unknown and hidden.
			if (size > 0) {
				sizeView.setVisibility(View.VISIBLE);
				sizeView.setText(
						StringUtils.formatSize(sizeView.getContext(), size));
			} else {
				sizeView.setVisibility(View.GONE);
			}
			String previewUrl = message.previewUrl;
			if (TextUtils.isEmpty(previewUrl)) {
				previewView.setVisibility(View.GONE);
			} else {
				previewView.setVisibility(View.VISIBLE);
				RequestCreator creator = NetworkSetup.PicassoHolder.picasso.load(previewUrl);
				creator.fit();
				creator.centerCrop();
				List<Transformation> transform =
						UrlUtils.isDataUrl(previewUrl)
								? Collections.singletonList(previewTransform) :
								Collections.emptyList();
				creator.transform(transform);
				creator.onlyScaleDown();
				creator.into(previewView, null);
			}
			// When controlVisible is true the button is hidden. The button therefore shows only
			// for files sent by the other side that are not accessible per isDownloadAccessible
			// and not expired. source must be a MyFlowFragment.
			boolean controlVisible = flowSent ||
					((MyFlowFragment) source).isDownloadAccessible(message) ||
					message.expiresAt <= System.currentTimeMillis();
			actionButton.setVisibility(controlVisible ? View.GONE : View.VISIBLE);
			View.OnClickListener listener = new ArgumentClickListener(this, 1, message);
			actionButton.setOnClickListener(listener);
			// The type comes from the file name and MIME type; its tinted icon is drawn over its
			// plain icon, which is set as the background.
			DownloadUtils.FileType type =
					DownloadUtils.typeFromName(message.name, message.mimeType);
			typeIconView.setImageDrawable(
					type.getTintedIcon(typeIconView.getContext()));
			typeIconView.setBackground(
					type.getIcon(typeIconView.getContext()));
		}

		/**
		 * Reports a menu when saveDownload with false returns true, or else when the file link has
		 * expired.
		 */
		@Override
		public final boolean hasActionMenu(FeedItem item) {
			FlowFileMessage message = (FlowFileMessage) item;
			if (((MyFlowFragment) source).saveDownload(message, false)) {
				return true;
			}
			return message.expiresAt <= System.currentTimeMillis();
		}

		@Override
		public final boolean showMenu(FeedItem item) {
			SheetDispatcher.from(ctx)
					.showSheet(new SheetPresenter.SheetFactory() {
						@Override
						public final SheetPresenter createSheet(
								@NonNull SheetHost sheetHost, @NonNull Tab tab) {
							return new FlowFileSheet(sheetHost, (FlowFileMessage) item, source);
						}
					});
			return true;
		}

		/**
		 * Replaces the relative time with file status. It returns true, forcing the label open,
		 * when the file has a local URI, when its link has expired, or just after sending.
		 * Otherwise it shows the expiry date and schedules a rebind at the expiry moment so the
		 * expired state appears on time.
		 */
		@Override
		public final boolean bindTimestamp(FlowMessage message) {
			FlowFileMessage fileMessage = (FlowFileMessage) message;
			if (fileMessage.localUri != null) {
				timeView.setText("");
				return true;
			}
			long now = System.currentTimeMillis();
			if (fileMessage.expiresAt <= now) {
				timeView.setTextColor(ThemeAttributes2.resolveColorWithDefault(timeView.getContext(),
						R.attr.warningColor));
				timeView.setText(R.string.file_link_expired);
				return true;
			}
			long currentTime = System.currentTimeMillis();
			// The secondary colour is set again because a reused holder may still carry the
			// warning colour from an expired file.
			timeView.setTextColor(
					ThemeAttributes2.resolveColorWithDefault(timeView.getContext(),
							android.R.attr.textColorSecondary));
			// show "sent" for two seconds after the message was created
			if (fileMessage.time + 2000L > currentTime) {
				timeView.setText(R.string.file_sent);
				// Example: for a message created at t and bound at t+0.5 s, the label says sent
				// and the rebind comes at t+2.5 s, when this branch no longer applies.
				scheduleRefresh(currentTime + 2000L);
				return true;
			}
			Resources resources = timeView.getResources();
			String dateFormat =
					resources.getString(R.string.file_link_expires, StringUtils.formatDate(
							new Date(fileMessage.expiresAt)));
			timeView.setText(dateFormat);
			scheduleRefresh(fileMessage.expiresAt);
			return false;
		}
	}

	/**
	 * Welcome rows always use alignment 2 whatever their sender, and open their own sheet on long
	 * press.
	 */
	public static final class WelcomeHolder extends BaseMessageHolder {
		public WelcomeHolder(BrowserActivity2 ctx, TaskExecutor scope, View v, String senderName, MessageState state) {
			super(ctx, scope, v, senderName, state);
		}

		@Override
		public final int getViewType(FlowMessage message) {
			return 2;
		}

		@Override
		public final boolean showMenu(FeedItem item) {
			SheetDispatcher.from(ctx).showSheet(new WelcomeSheetFactory(item));
			return true;
		}
	}

	/**
	 * Row for a FileUpload in progress. It is not a BaseMessageHolder, so it has no time refresh
	 * and ignores MessageState. Its time label is fixed to a sending text, the label is expanded,
	 * and the row is aligned as sent from this side.
	 */
	public static final class UploadPlaceholderHolder extends ItemViewHolder2 {
		public final ImageView typeIconView;
		public final TextView nameView;
		public final TextView sizeView;
		public final ImageView previewView;
		public final ProgressBar progressBar;
		public final Transformation blurTransform;

		public final DownloadProgressStyle progressHelper;

		public UploadPlaceholderHolder(View view, Transformation blurTransform) {
			super(view);
			MyFlowMessageRoot layout = (MyFlowMessageRoot) view;
			layout.setExpanded(true, false);
			if (1 != layout.alignment) {
				layout.alignment = 1;
				layout.requestLayout();
			}
			TextView text = (TextView) ViewFinder.find(view, com.vellatec.R.id.time);
			text.setText(R.string.file_sending);
			this.blurTransform = blurTransform;
			nameView = (TextView) ViewFinder.find(view, R.id.name);
			sizeView = (TextView) ViewFinder.find(view, R.id.size);
			previewView = (ImageView) ViewFinder.find(view, R.id.preview);
			typeIconView = (ImageView) ViewFinder.find(view, R.id.type_icon);
			progressBar = (ProgressBar) ViewFinder.find(view, R.id.progress);

			progressBar.setVisibility(View.VISIBLE);
			progressHelper =
					new DownloadProgressStyle(progressBar);
			ThemeUtils.applyTheme(progressBar,
					themed -> restyleProgress(progressHelper, themed.getContext()));
			// Styles the bar once at construction as well, rather than relying only on the themed
			// callback.
			restyleProgress(progressHelper, progressBar.getContext());

			// Placeholders have no action, so the button stays hidden.
			View button = ViewFinder.find(view, R.id.action_button);
			button.setVisibility(View.GONE);
		}

		public FileUpload upload;

		/**
		 * A first bind (updateItem false) links holder and upload both ways, so the upload's
		 * holder field can reach refresh(). An update bind keeps the current link and only
		 * redraws.
		 */
		@Override
		public final void bind(FeedItem item, boolean updateItem) {
			if (!updateItem) {
				upload = (FileUpload) item;
				upload.holder = this;
			}
			bindProgress();
			bindPreview();
			bindFileName();
		}

		/**
		 * Breaks the two-way link so the upload no longer points at a holder that may later show
		 * another item.
		 */
		@Override
		public final void recycleItem() {
			upload.holder = null;
			upload = null;
		}

		/**
		 * Redraws from the attached upload without changing the link; each step does nothing when
		 * no upload is attached.
		 */
		public final void refresh() {
			bindProgress();
			bindPreview();
			bindFileName();
		}

		public final void bindFileName() {
			if (upload == null) {
				return;
			}
			String name = upload.name;
			nameView.setText(name);
			DownloadUtils.FileType type =
					DownloadUtils.typeFromName(upload.name, upload.mimeType);
			typeIconView.setImageDrawable(
					type.getTintedIcon(typeIconView.getContext()));
			typeIconView.setBackground(
					type.getIcon(typeIconView.getContext()));
		}

		public final void bindPreview() {
			if (upload == null) {
				return;
			}
			Uri uri = upload.uri;
			if (uri == null) {
				previewView.setVisibility(View.GONE);
			} else {
				previewView.setVisibility(View.VISIBLE);
				Picasso picasso = NetworkSetup.PicassoHolder.picasso;
				RequestCreator creator = picasso.load(upload.uri);
				creator.fit();
				creator.centerCrop();
				List<Transformation> transform =
						UrlUtils.isDataUrl(upload.uri.toString())
								? Collections.singletonList(
								blurTransform)
								: Collections.emptyList();
				creator.transform(transform);
				creator.onlyScaleDown();
				creator.into(previewView, null);
			}
		}

		/**
		 * Example: progress 0.25 of 4,000,000 bytes shows a formatted 1,000,000 of 4,000,000, and
		 * a bar with max 100 is set to 25.
		 */
		public final void bindProgress() {
			if (upload == null) {
				return;
			}
			Context context = sizeView.getContext();
			String uploaded =
					StringUtils.formatSize(context, Math.round(upload.progress * upload.size));
			String size = StringUtils.formatSize(context, upload.size);
			Resources resources = nameView.getResources();
			sizeView.setText(resources.getString(R.string.downloads_progress, uploaded, size));
			progressBar.setProgress(
					Math.round(upload.progress * progressBar.getMax()));
		}
	}

	/**
	 * expanded holds explicit expanded states by message id and outlives individual holders.
	 * current is the list's last row, and pendingRefresh asks that row's next bind to replay its
	 * expansion.
	 */
	public static final class MessageState {
		public final HashMap<Long, Boolean> expanded = new HashMap<>();
		public FeedItem current;
		public boolean pendingRefresh;
	}

	/**
	 * The owner of a text message's link spans: the holder whose link callback opens them.
	 */
	public interface FlowOptionsOwner {
		TextMessageHolder getOuter();
	}

	/**
	 * Has no members; FileMessageHolder casts its instance to MyFlowFragment to reach file
	 * operations.
	 */
	public interface FlowSource {
	}

	/** Gives a file row's progress bar the track and bar colours of the current theme. */
	public static void restyleProgress(DownloadProgressStyle style, Context context) {
		// Colours are resolved from the given context, so a themed context yields that theme's
		// colours.
		style.background.setColor(style.getBackgroundColor(context));
		style.foreground.setColor(style.getForegroundColor(context));
	}
}
