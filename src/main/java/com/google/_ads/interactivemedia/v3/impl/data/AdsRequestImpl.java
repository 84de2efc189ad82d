package com.google._ads.interactivemedia.v3.impl.data;

import com.google._ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google._ads.interactivemedia.v3.internal.atz;
import com.google._ads.interactivemedia.v3.internal.aue;
import com.google._ads.interactivemedia.v3.internal.cs;
import com.google._ads.interactivemedia.v3.internal.cx;
import com.google._ads.interactivemedia.v3.internal.cy;
import com.google._ads.interactivemedia.v3.internal.cz;
import com.google._ads.interactivemedia.v3.internal.fq;

/**
 * Stand-in for the video-ad SDK's request value: it keeps the values the builder was given (null
 * for any not set) and the caller's request context.
 */
final class AdsRequestImpl implements AdsRequest {
  final String adTagUrl;
  final aue<String, String> adTagParameters;
  final String adsResponse;
  final String apiKey;
  final String assetKey;
  final String authToken;
  final aue<String, String> companionSlots;
  final Float contentDuration;
  final atz<String> contentKeywords;
  final String contentTitle;
  final String contentUrl;
  final String contentSourceId;
  final ConsentSettings consentSettings;
  final String customAssetKey;
  final String env;
  final aue<String, String> extraParameters;
  final String format;
  final fq identifierInfo;
  final Boolean isTv;
  final Integer linearAdSlotWidth;
  final Integer linearAdSlotHeight;
  final Float liveStreamPrefetchSeconds;
  final cs marketAppInfo;
  final String msParameter;
  final String network;
  final String networkCode;
  final Boolean omidAdSessionsOnStartedOnly;
  final ImaSdkSettings settings;
  final Boolean supportsExternalNavigation;
  final Boolean supportsIconClickFallback;
  final Boolean supportsNativeNetworking;
  final String streamActivityMonitorId;
  final Boolean supportsResizing;
  final Boolean useQAStreamBaseUrl;
  final Boolean usesCustomVideoPlayback;
  final Float vastLoadTimeout;
  final String videoId;
  final cx videoPlayActivation;
  final cy videoContinuousPlay;
  final cz videoPlayMuted;
  final Object userRequestContext;

  AdsRequestImpl(
      String adTagUrl,
      aue<String, String> adTagParameters,
      String adsResponse,
      String apiKey,
      String assetKey,
      String authToken,
      aue<String, String> companionSlots,
      Float contentDuration,
      atz<String> contentKeywords,
      String contentTitle,
      String contentUrl,
      String contentSourceId,
      ConsentSettings consentSettings,
      String customAssetKey,
      String env,
      aue<String, String> extraParameters,
      String format,
      fq identifierInfo,
      Boolean isTv,
      Integer linearAdSlotWidth,
      Integer linearAdSlotHeight,
      Float liveStreamPrefetchSeconds,
      cs marketAppInfo,
      String msParameter,
      String network,
      String networkCode,
      Boolean omidAdSessionsOnStartedOnly,
      ImaSdkSettings settings,
      Boolean supportsExternalNavigation,
      Boolean supportsIconClickFallback,
      Boolean supportsNativeNetworking,
      String streamActivityMonitorId,
      Boolean supportsResizing,
      Boolean useQAStreamBaseUrl,
      Boolean usesCustomVideoPlayback,
      Float vastLoadTimeout,
      String videoId,
      cx videoPlayActivation,
      cy videoContinuousPlay,
      cz videoPlayMuted,
      Object userRequestContext) {
    this.adTagUrl = adTagUrl;
    this.adTagParameters = adTagParameters;
    this.adsResponse = adsResponse;
    this.apiKey = apiKey;
    this.assetKey = assetKey;
    this.authToken = authToken;
    this.companionSlots = companionSlots;
    this.contentDuration = contentDuration;
    this.contentKeywords = contentKeywords;
    this.contentTitle = contentTitle;
    this.contentUrl = contentUrl;
    this.contentSourceId = contentSourceId;
    this.consentSettings = consentSettings;
    this.customAssetKey = customAssetKey;
    this.env = env;
    this.extraParameters = extraParameters;
    this.format = format;
    this.identifierInfo = identifierInfo;
    this.isTv = isTv;
    this.linearAdSlotWidth = linearAdSlotWidth;
    this.linearAdSlotHeight = linearAdSlotHeight;
    this.liveStreamPrefetchSeconds = liveStreamPrefetchSeconds;
    this.marketAppInfo = marketAppInfo;
    this.msParameter = msParameter;
    this.network = network;
    this.networkCode = networkCode;
    this.omidAdSessionsOnStartedOnly = omidAdSessionsOnStartedOnly;
    this.settings = settings;
    this.supportsExternalNavigation = supportsExternalNavigation;
    this.supportsIconClickFallback = supportsIconClickFallback;
    this.supportsNativeNetworking = supportsNativeNetworking;
    this.streamActivityMonitorId = streamActivityMonitorId;
    this.supportsResizing = supportsResizing;
    this.useQAStreamBaseUrl = useQAStreamBaseUrl;
    this.usesCustomVideoPlayback = usesCustomVideoPlayback;
    this.vastLoadTimeout = vastLoadTimeout;
    this.videoId = videoId;
    this.videoPlayActivation = videoPlayActivation;
    this.videoContinuousPlay = videoContinuousPlay;
    this.videoPlayMuted = videoPlayMuted;
    this.userRequestContext = userRequestContext;
  }
}
