/*
 * Adapts a remote native ad into an AdMob ActivityAd and also acts as a factory for its
 * AdmobAdItem. fromNativeAd reads each field through the remote delegate. A RemoteException is
 * logged and treated as a missing value. Null headline, description and call to action become
 * empty strings, while icon, image and store may stay null. The ad id is built from the text
 * fields and the ad's position. destroy releases the base ad first and then the remote delegate.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.AdFactory;
import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdManager;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdmobNativeAd extends ActivityAd implements AdFactory {
  public final ReplyValue nativeAd;

  public AdmobNativeAd(
          String headline,
          String description,
          String callToActionText,
          String iconUrl,
          String imageUrl,
          String pageUrl,
          AdsSettings.AdsRequestOptions requestOptions,
          String store,
          RemoteNativeAd nativeAd,
          int index,
          ActivityAd.AdListenerBinding listenerBinding,
          AdManager manager,
          ZoomLevel zoomLevel) {
    // The super constructor takes the call to action, icon and image before the description, so
    // the arguments are reordered here. The id is the hash of headline, description, call to
    // action and icon URL, then a comma and the index. For example, hash 12345 at index 2 gives
    // "12345,2", so the same creative at two positions gets two ids.
    super(
            headline,
            callToActionText,
            iconUrl,
            imageUrl,
            description,
            Arrays.hashCode(new Object[] {headline, description, callToActionText, iconUrl}) + "," + index,
            pageUrl,
            requestOptions,
            store,
            AdNetwork.ADMOB,
            listenerBinding,
            manager,
            zoomLevel);
    this.nativeAd = nativeAd;
  }

  public static AdmobNativeAd fromNativeAd(
          RemoteNativeAd nativeAd,
          String pageUrl,
          AdsSettings.AdsRequestOptions requestOptions,
          int index,
          ActivityAd.AdListenerBinding listenerBinding,
          AdManager manager,
          ZoomLevel zoomLevel) {
    NativeAdDelegate delegate = nativeAd.delegate;
    Double rating = nativeAd.getRating();
    if (rating != null) {
      rating.doubleValue();
    }

    String title;
    try {
      title = delegate.getHeadline();
    } catch (RemoteException e) {
      LogHelper.logErrorWithCause("", e);
      title = null;
    }

    String text;
    if (title == null) {
      text = "";
    } else {
      text = title;
    }

    String description;
    // When the ad has a rating, the secondary text serves as the description. Otherwise the body
    // is used.
    if (rating != null) {
      try {
        description = delegate.getSecondaryText();
      } catch (RemoteException e) {
        LogHelper.logErrorWithCause("", e);
        description = null;
      }
    } else {
      try {
        description = delegate.getBody();
      } catch (RemoteException e) {
        LogHelper.logErrorWithCause("", e);
        description = null;
      }
    }

    String descriptionText;
    if (description == null) {
      descriptionText = "";
    } else {
      descriptionText = description;
    }

    String callToAction;
    try {
      callToAction = delegate.getCallToAction();
    } catch (RemoteException e) {
      LogHelper.logErrorWithCause("", e);
      callToAction = null;
    }

    String callToActionText;
    if (callToAction == null) {
      callToActionText = "";
    } else {
      callToActionText = callToAction;
    }

    // A missing icon or icon URI leaves iconUrl null rather than empty.
    RemoteImage icon = nativeAd.icon;
    String iconUrl = null;
    if (icon != null) {
      Uri iconUri = icon.getUri();
      if (iconUri != null) {
        iconUrl = iconUri.toString();
      }
    }

    // Only the first image is used. A null holder or URI leaves imageUrl null.
    ArrayList images = nativeAd.images;
    String imageUrl = null;
    if (!images.isEmpty()) {
      ReplyValue.UriHolder uriHolder = (ReplyValue.UriHolder) images.get(0);
      if (uriHolder != null) {
        Uri uri = uriHolder.getUri();
        if (uri != null) {
          imageUrl = uri.toString();
        }
      }
    }

    String store;
    try {
      store = delegate.getStore();
    } catch (RemoteException e) {
      LogHelper.logErrorWithCause("", e);
      store = null;
    }

    return new AdmobNativeAd(
            text,
            descriptionText,
            callToActionText,
            iconUrl,
            imageUrl,
            pageUrl,
            requestOptions,
            store,
            nativeAd,
            index,
            listenerBinding,
            manager,
            zoomLevel);
  }

  /** A loaded native ad is shown as it is. */
  @Override
  public final boolean isReadyToShow() {
    return true;
  }

  @Override
  public final void destroy() {
    // A failure while destroying the remote ad is only logged, and the base ad has already been
    // torn down by then.
    super.destroy();
    RemoteNativeAd ad = (RemoteNativeAd) this.nativeAd;
    try {
      ad.delegate.destroy();
    } catch (RemoteException e) {
      LogHelper.logErrorWithCause("", e);
    }
  }

  @Override
  public final AdItem create(AdsSettings.AdsRequestOptions requestOptions, AdSettings2 currentSettings, ViewModelBase visibilityTracker, AdItem.AdCallback callback) {
    // Each call builds a new item bound to this ad with the given options, settings, tracker and
    // callback.
    return new AdmobAdItem(this, requestOptions, currentSettings, visibilityTracker, callback);
  }
}
