package com.google._ads.interactivemedia.v3.impl.data;

import com.google._ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google._ads.interactivemedia.v3.internal.cs;
import com.google._ads.interactivemedia.v3.internal.cx;
import com.google._ads.interactivemedia.v3.internal.cy;
import com.google._ads.interactivemedia.v3.internal.cz;
import com.google._ads.interactivemedia.v3.internal.fq;

import java.util.List;
import java.util.Map;

/** Builds a video-ad request; each setter returns the builder so calls chain. */
public interface AdsRequestBuilder {
    AdsRequestBuilder adTagUrl(String adTag);

    AdsRequestBuilder adTagParameters(Map<String, String> parameters);

    AdsRequestBuilder adsResponse(String response);

    AdsRequestBuilder apiKey(String aValue);

    AdsRequestBuilder assetKey(String aValue);

    AdsRequestBuilder authToken(String aValue);

    AdsRequest build();

    AdsRequestBuilder companionSlots(Map<String, String> slotIds);

    AdsRequestBuilder consentSettings(ConsentSettings settings);

    AdsRequestBuilder contentDuration(Float contentDuration);

    AdsRequestBuilder contentKeywords(List<String> keywords);

    AdsRequestBuilder contentSourceId(String contentSourceId);

    AdsRequestBuilder contentTitle(String contentTitle);

    AdsRequestBuilder contentUrl(String contentUrl);

    AdsRequestBuilder customAssetKey(String customAssetKey);

    AdsRequestBuilder env(String env);

    AdsRequestBuilder extraParameters(Map<String, String> parameters);

    AdsRequestBuilder format(String format);

    AdsRequestBuilder identifierInfo(fq identifierInfo);

    AdsRequestBuilder isTv(Boolean isTv);

    AdsRequestBuilder linearAdSlotHeight(Integer linearAdSlotHeight);

    AdsRequestBuilder linearAdSlotWidth(Integer linearAdSlotWidth);

    AdsRequestBuilder liveStreamPrefetchSeconds(Float liveStreamPrefetchSeconds);

    AdsRequestBuilder marketAppInfo(cs marketAppInfo);

    AdsRequestBuilder msParameter(String msParameter);

    AdsRequestBuilder network(String network);

    AdsRequestBuilder networkCode(String networkCode);

    AdsRequestBuilder omidAdSessionsOnStartedOnly(Boolean omidAdSessionsOnStartedOnly);

    AdsRequestBuilder settings(ImaSdkSettings settings);

    AdsRequestBuilder streamActivityMonitorId(String streamActivityMonitorId);

    AdsRequestBuilder supportsExternalNavigation(Boolean supportsExternalNavigation);

    AdsRequestBuilder supportsIconClickFallback(Boolean supportsIconClickFallback);

    AdsRequestBuilder supportsNativeNetworking(Boolean supportsNative);

    AdsRequestBuilder supportsResizing(Boolean supportsResizing);

    AdsRequestBuilder useQAStreamBaseUrl(Boolean useQABaseUrl);

    AdsRequestBuilder usesCustomVideoPlayback(Boolean usesCustomVideoPlayback);

    AdsRequestBuilder vastLoadTimeout(Float timeout);

    AdsRequestBuilder videoContinuousPlay(cy continuousPlay);

    AdsRequestBuilder videoId(String videoId);

    AdsRequestBuilder videoPlayActivation(cx videoPlayActivation);

    AdsRequestBuilder videoPlayMuted(cz videoPlayMuted);
}
