/*
 * Shows a link bubble that credits a wallpaper. The constructor builds title, author and site
 * texts from a WallpaperInfo with buildLinkText and picks the string template that fits the pieces
 * present. It then installs a link movement handler so the spans respond to taps. Tapping a linked
 * piece posts a browser navigation request for that piece's URL.
 */
package com.opera.android.wallpaper;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.browser.BrowserNavigator;

import unnamed.ArrayUtils;
import unnamed.DeepLinkRouter;
import unnamed.NewsFeedUtils;
import unnamed.TextLinkUtils;

public final class WallpaperInfoBubble
  extends BubbleController
{
  public WallpaperInfoBubble(FrameLayout frameLayout, View view, WallpaperSource.WallpaperInfo info)
  {
    super(frameLayout, view, ArrayUtils.dpToPixels(8.0f, frameLayout.getResources()), 1, R.layout.link_bubble);
    TextView textView = (TextView)bubble.findViewById(com.vellatec.R.id.message);
    // titleText links the title to titleUrl. linkedTitle links it to siteUrl instead and is used
    // only when author and site read the same.
    CharSequence titleText = buildLinkText(textView, info.title, info.titleUrl);
    String title = info.title;
    CharSequence linkedTitle = title;
    String siteUrl = info.siteUrl;
    if (siteUrl != null) {
      linkedTitle = buildLinkText(textView, title, siteUrl);
    }
    CharSequence authorText = buildLinkText(textView, info.author, info.authorUrl);
    CharSequence siteText = buildLinkText(textView, info.siteName, siteUrl);
    SpannableStringBuilder text;
    // When author and site have identical visible text, the two-part title-author template is used
    // with the site-linked title, so the same words do not appear twice.
    if ((titleText != null) && (authorText != null) && (siteText != null) && (authorText.toString().equals(siteText.toString()))) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_title_author, linkedTitle, authorText);
    } else if ((titleText != null) && (authorText != null) && (siteText != null)) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_title_author_site, titleText, authorText, siteText);
    } else if ((titleText != null) && (authorText != null)) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_title_author, titleText, authorText);
    } else if ((titleText != null) && (siteText != null)) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_title_site, titleText, siteText);
    } else if ((authorText != null) && (siteText != null)) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_author_site, authorText, siteText);
    } else if (authorText != null) {
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_author, authorText);
    } else {
      // With no author and no site the constructor returns before setting any text, even when a
      // title exists, and the message view is left as it is.
      if (siteText == null) {
        return;
      }
      text = TextLinkUtils.formatWithArgs(textView.getContext(), R.string.wallpaper_info_site, siteText);
    }
    textView.setText(text, TextView.BufferType.SPANNABLE);
    // The handler is installed only when it is missing, so a view that already has one keeps it.
    if (!(textView.getMovementMethod() instanceof TextLinkUtils.LinkMovementHandler)) {
      textView.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
    }
  }
  
  public static CharSequence buildLinkText(TextView textView, String text, String url)
  {
    // Null text gives null, which drops that piece from the template choice. A null url gives the
    // plain, unlinked text.
    if (text == null) {
      return null;
    }
    if (url == null) {
      return text;
    }
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
    spannableStringBuilder.setSpan(new TextLinkUtils.PressableSpan(textView)
    {
      @Override
      public final void onClick(View view)
      {
        DeepLinkRouter route = DeepLinkRouter.WallpaperInfo;
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, route, false);
        request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
        NewsFeedUtils.postNewTask(request);
      }
    }, 0, text.length(), 17);
    return spannableStringBuilder;
  }
}
