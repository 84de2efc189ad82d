/*
 * Builds the options bottom sheet for a file message. createView inflates the layout, shows the
 * file name and size, and adds Open with and Share options only when the fragment reports the
 * download as accessible. createView must run before onBindIcon, because it stores the header that
 * onBindIcon tints with the file type's color. onMessageAction starts observing the matching
 * download for files sent from another account, and reports to a FlowUiListener over the fragment.
 * The callbacks object is cast to MyFlowFragment in both places, so it has to be that fragment.
 */
package com.opera.android.flow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.downloads.DownloadUtils;

import androidx.core.graphics.ColorUtils;
import unnamed.FlowFileMessage;
import unnamed.CommonUtils;
import unnamed.OptionsBottomSheet;
import unnamed.SheetHost;
import unnamed.FlowUiListener;
import unnamed.OpenWithAction;
import unnamed.ShareAction;
import unnamed.StringUtils;
import unnamed.FlowMessage;

public final class FlowFileSheet extends OptionsBottomSheet<FlowMessage>
{
	public final FlowAdapter.FlowSource callbacks;
	public FrameLayout header;
	
	public FlowFileSheet(
		SheetHost host,
		FlowFileMessage message,
		FlowAdapter.FlowSource callbacks
	)
	{
		super(host, message);
		this.callbacks = callbacks;
	}
	
	@Override
	public View createView(Context context)
	{
		// Views are looked up one at a time, and missingId is moved on before each lookup. If any
		// lookup returns null, the exception at the end names the first view that was missing.
		View root
			= LayoutInflater.from(context)
				.inflate(
					 R.layout.flow_message_options_file_sheet,
					 null,
					false
				 );
		
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.context_icon;
		StylingImageView iconView = CommonUtils.findView(root, R.id.context_icon);
		if (iconView != null)
		{
			missingId = R.id.dialog_section;
			NestedScrollView dialogSection = CommonUtils.findView(root, R.id.dialog_section);
			if (dialogSection != null)
			{
				missingId = R.id.filename;
				TextView fileNameLabel = CommonUtils.findView(root, R.id.filename);
				if (fileNameLabel != null)
				{
					missingId = R.id.header;
					FrameLayout header = CommonUtils.findView(root, R.id.header);
					if (header != null)
					{
						missingId = R.id.options_layout;
						LinearLayout optionsLayout = CommonUtils.findView(root, R.id.options_layout);
						if (optionsLayout != null)
						{
							// The root of this layout is itself the LayoutDirectionFrameLayout,
							// and it is the view the sheet shows.
							LayoutDirectionFrameLayout contentWrapper = (LayoutDirectionFrameLayout) root;
							StylingTextView fileSizeLabel = CommonUtils.findView(root, R.id.size);
							if (fileSizeLabel != null)
							{
								// Stored here for onBindIcon, which sets its background color, so
								// the icon must not be bound before this point.
								this.header = header;
								
								setupLayout(optionsLayout, iconView);
								
								FlowFileMessage fileMessage = (FlowFileMessage) entry;
								fileNameLabel.setText(fileMessage.name);
								// A size of zero or less counts as unknown, and the size label is
								// removed from the layout with GONE instead of showing a value.
								if (fileMessage.size > 0)
								{
									fileSizeLabel.setText(StringUtils.formatSize(context, fileMessage.size));
								}
								else
								{
									fileSizeLabel.setVisibility(View.GONE);
								}
								
								// Both actions work on the downloaded file, so when the fragment
								// says it is not accessible neither option is added.
								if (((MyFlowFragment) callbacks).isDownloadAccessible(fileMessage))
								{
									addOption(
										 R.string.downloads_menu_open_with,
										 R.drawable.ic_material_open_with,
										 new OpenWithAction(
											 this, 9,
											 fileMessage
										 )
									 );
									addOption(
										 R.string.ctx_menu_share,
										 R.drawable.ic_material_share,
										 new ShareAction(
											 this, 13,
											 fileMessage
										 )
									 );
								}
								
								// Runs after the last addOption, and also when no option was
								// added.
								finishOptions();
								return contentWrapper;
							}
							missingId = R.id.size;
						}
					}
				}
			}
		}
		// Reached only when a lookup failed; missingId then holds that view's id, which is
		// R.id.size when only the size label was absent.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onBindIcon(StylingImageView iconView)
	{
		FlowMessage message = this.entry;
		FlowFileMessage fileMessage = (FlowFileMessage) message;
		// The file type comes from both the name and the MIME type, and it drives the icon, the
		// icon background and the header color.
		DownloadUtils.FileType fileType = DownloadUtils.typeFromName(
			 fileMessage.name,
			 fileMessage.mimeType
		 );
		Drawable icon = fileType.getTintedIcon(iconView.getContext());
		iconView.setImageDrawable(icon);
		Drawable background = fileType.getIcon(iconView.getContext());
		iconView.setBackground(background);
		int themeColor = fileType.getColor(this.header.getContext());
		// Blends black at alpha 61/255 (about 24%) over the type color to darken the header. For
		// white 0xFFFFFFFF, each channel becomes 255 − 61 = 194, giving 0xFFC2C2C2.
		themeColor = ColorUtils.compositeColors(
			 Color.argb(
				 61,
				0,
				0,
				 0
			 ),
			 themeColor
		 );
		this.header.setBackgroundColor(themeColor);
	}
	
	public void onMessageAction(FlowMessage message)
	{
		FlowFileMessage fileMessage = (FlowFileMessage) message;
		MyFlowFragment provider = (MyFlowFragment) this.callbacks;
		// Only files with an upload id sent from another account are observed; sender must not
		// be null here.
		if (fileMessage.fileId != null && !fileMessage.sender.equals(provider.session.getCurrentAccountId()))
		{
			Activity activity = provider.activity;
			
			OperaApplication application = (OperaApplication) activity.getApplication();
			
			DownloadManager2 manager
				= application.getTabManager().downloadManager;
			
			DownloadItem2 downloadItem
				= manager.findDownload(fileMessage.fileId, 0);
			// If no download with this file id is known, nothing is observed and the call has no
			// effect.
			if (downloadItem != null)
			{
				manager.observe(downloadItem, new FlowUiListener(provider));
			}
		}
	}
}
