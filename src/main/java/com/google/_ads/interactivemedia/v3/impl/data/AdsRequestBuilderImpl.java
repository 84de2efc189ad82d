/*
 * Collects ad request options through chained setters and hands them all to a new AdsRequestImpl
 * when build is called. Each setter stores its argument in the matching field and returns this
 * same builder, so calls can be chained in any order, and a later call to the same setter replaces
 * the earlier value. The three map setters and the keyword list setter keep null as null and
 * otherwise store the result of aue.c or atz.m. Nothing is checked or defaulted here, so an option
 * that is never set reaches AdsRequestImpl as null.
 */
package com.google._ads.interactivemedia.v3.impl.data;

import com.google._ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google._ads.interactivemedia.v3.internal.atz;
import com.google._ads.interactivemedia.v3.internal.aue;
import com.google._ads.interactivemedia.v3.internal.cs;
import com.google._ads.interactivemedia.v3.internal.cx;
import com.google._ads.interactivemedia.v3.internal.cy;
import com.google._ads.interactivemedia.v3.internal.cz;
import com.google._ads.interactivemedia.v3.internal.fq;

import java.util.List;
import java.util.Map;

/**
 * Package-private, so code outside this package cannot name it directly; a fresh instance starts
 * with every field null.
 */
final class AdsRequestBuilderImpl implements AdsRequestBuilder {
  private String adTagUrl;

  private aue<String, String> adTagParameters;
  private String adsResponse;
  private String apiKey;
  private String assetKey;
  private String authToken;
  private aue<String, String> companionSlots;
  private ConsentSettings consentSettings;
  private String contentSourceId;
  private String customAssetKey;
  private String env;
  private String format;
  private String streamActivityMonitorId;
  private String videoId;
  private String contentTitle;
  private String contentUrl;
  private String network;
  private String networkCode;
  private String msParameter;
  /**
   * Boxed Boolean, Integer and Float fields let null stand for an option that was never set, and
   * build passes that null on instead of false or zero.
   */
  private Boolean supportsResizing;
  private Boolean supportsIconClickFallback;
  private Boolean useQAStreamBaseUrl;
  private Boolean supportsExternalNavigation;

  private ImaSdkSettings settings;
  private aue<String, String> extraParameters;
  private cz videoPlayMuted;
  private cy videoContinuousPlay;
  private Integer linearAdSlotHeight;
  private Integer linearAdSlotWidth;

  private cx videoPlayActivation;
  private Boolean usesCustomVideoPlayback;
  private Boolean omidAdSessionsOnStartedOnly;
  private Boolean supportsNativeNetworking;
  private Float contentDuration;
  private Float liveStreamPrefetchSeconds;
  private Float vastLoadTimeout;
  private atz<String> contentKeywords;
  private fq identifierInfo;
  private Boolean isTv;
  private cs marketAppInfo;

  /**
   * Empty: all state comes from the setters, and build may be called at any point, even before any
   * setter.
   */
  public AdsRequestBuilderImpl() {
  }

  @Override
  public AdsRequestBuilder adTagUrl(String adTag) {
    // Stored as given, with no format or null check.
    adTagUrl = adTag;
    return this;
  }

  @Override
  public AdsRequestBuilder adTagParameters(Map<String, String> parameters) {
    // A null map clears any parameters set earlier rather than throwing; a non-null map is passed
    // through aue.c before it is stored.
    adTagParameters = parameters == null ? null : aue.c(parameters);
    return this;
  }

  @Override
  public AdsRequestBuilder adsResponse(String response) {
    adsResponse = response;
    return this;
  }

  @Override
  public AdsRequestBuilder apiKey(String aValue) {
    apiKey = aValue;
    return this;
  }

  @Override
  public AdsRequestBuilder assetKey(String aValue) {
    assetKey = aValue;
    return this;
  }

  @Override
  public AdsRequestBuilder authToken(String aValue) {
    authToken = aValue;
    return this;
  }

  @Override
  public AdsRequest build() {
    // Reads the current fields without resetting them, so two build calls in a row yield requests
    // with the same values, and later setter calls affect only later builds. Arguments are
    // positional and must follow the AdsRequestImpl constructor order, which is not the field
    // order here; for example, width is passed before height. The final argument is always null.
    return new AdsRequestImpl(adTagUrl, adTagParameters, adsResponse, apiKey, assetKey, authToken, companionSlots, contentDuration,
        contentKeywords, contentTitle, contentUrl, contentSourceId, consentSettings, customAssetKey, env, extraParameters, format, identifierInfo,
        isTv, linearAdSlotWidth, linearAdSlotHeight, liveStreamPrefetchSeconds, marketAppInfo, msParameter, network, networkCode, omidAdSessionsOnStartedOnly, settings, supportsExternalNavigation, supportsIconClickFallback, supportsNativeNetworking, streamActivityMonitorId, supportsResizing, useQAStreamBaseUrl, usesCustomVideoPlayback, vastLoadTimeout, videoId, videoPlayActivation, videoContinuousPlay, videoPlayMuted, null);
  }

  @Override
  public AdsRequestBuilder companionSlots(Map<String, String> slotIds) {
    // Same null handling as adTagParameters: null clears the slots, and anything else is passed
    // through aue.c.
    companionSlots = slotIds == null ? null : aue.c(slotIds);
    return this;
  }

  @Override
  public AdsRequestBuilder consentSettings(ConsentSettings settings) {
    consentSettings = settings;
    return this;
  }

  @Override
  public AdsRequestBuilder contentDuration(Float contentDuration) {
    this.contentDuration = contentDuration;
    return this;
  }

  @Override
  public AdsRequestBuilder contentKeywords(List<String> keywords) {
    // Null leaves the keywords unset; a non-null list, even an empty one, is stored as the atz.m
    // result.
    contentKeywords = keywords == null ? null : (atz.m(keywords));
    return this;
  }

  @Override
  public AdsRequestBuilder contentSourceId(String contentSourceId) {
    this.contentSourceId = contentSourceId;
    return this;
  }

  @Override
  public AdsRequestBuilder contentTitle(String contentTitle) {
    this.contentTitle = contentTitle;
    return this;
  }

  @Override
  public AdsRequestBuilder contentUrl(String contentUrl) {
    this.contentUrl = contentUrl;
    return this;
  }

  @Override
  public AdsRequestBuilder customAssetKey(String customAssetKey) {
    this.customAssetKey = customAssetKey;
    return this;
  }

  @Override
  public AdsRequestBuilder env(String env) {
    this.env = env;
    return this;
  }

  @Override
  public AdsRequestBuilder extraParameters(Map<String, String> parameters) {
    // A third map option with the same null rule, passed to AdsRequestImpl separately from
    // adTagParameters.
    extraParameters = parameters == null ? null : aue.c(parameters);
    return this;
  }

  @Override
  public AdsRequestBuilder format(String format) {
    this.format = format;
    return this;
  }

  @Override
  public AdsRequestBuilder identifierInfo(fq identifierInfo) {
    // The fq value is kept as is and handed unchanged to build.
    this.identifierInfo = identifierInfo;
    return this;
  }

  @Override
  public AdsRequestBuilder isTv(Boolean isTv) {
    this.isTv = isTv;
    return this;
  }

  @Override
  public AdsRequestBuilder linearAdSlotHeight(Integer linearAdSlotHeight) {
    // Height and width are set independently, so setting one leaves the other null unless it is
    // also set, and no check rejects zero or negative sizes.
    this.linearAdSlotHeight = linearAdSlotHeight;
    return this;
  }

  @Override
  public AdsRequestBuilder linearAdSlotWidth(Integer linearAdSlotWidth) {
    this.linearAdSlotWidth = linearAdSlotWidth;
    return this;
  }

  @Override
  public AdsRequestBuilder liveStreamPrefetchSeconds(Float liveStreamPrefetchSeconds) {
    // Any Float, including null, NaN or a negative value, is stored without validation.
    this.liveStreamPrefetchSeconds = liveStreamPrefetchSeconds;
    return this;
  }

  @Override
  public AdsRequestBuilder marketAppInfo(cs marketAppInfo) {
    this.marketAppInfo = marketAppInfo;
    return this;
  }

  @Override
  public AdsRequestBuilder msParameter(String msParameter) {
    this.msParameter = msParameter;
    return this;
  }

  @Override
  public AdsRequestBuilder network(String network) {
    this.network = network;
    return this;
  }

  @Override
  public AdsRequestBuilder networkCode(String networkCode) {
    this.networkCode = networkCode;
    return this;
  }

  @Override
  public AdsRequestBuilder omidAdSessionsOnStartedOnly(Boolean omidAdSessionsOnStartedOnly) {
    this.omidAdSessionsOnStartedOnly = omidAdSessionsOnStartedOnly;
    return this;
  }

  @Override
  public AdsRequestBuilder settings(ImaSdkSettings settings) {
    this.settings = settings;
    return this;
  }

  @Override
  public AdsRequestBuilder streamActivityMonitorId(String streamActivityMonitorId) {
    this.streamActivityMonitorId = streamActivityMonitorId;
    return this;
  }

  @Override
  public AdsRequestBuilder supportsExternalNavigation(Boolean supportsExternalNavigation) {
    this.supportsExternalNavigation = supportsExternalNavigation;
    return this;
  }

  @Override
  public AdsRequestBuilder supportsIconClickFallback(Boolean supportsIconClickFallback) {
    this.supportsIconClickFallback = supportsIconClickFallback;
    return this;
  }

  @Override
  public AdsRequestBuilder supportsNativeNetworking(Boolean supportsNative) {
    this.supportsNativeNetworking = supportsNative;
    return this;
  }

  @Override
  public AdsRequestBuilder supportsResizing(Boolean supportsResizing) {
    this.supportsResizing = supportsResizing;
    return this;
  }

  @Override
  public AdsRequestBuilder useQAStreamBaseUrl(Boolean useQABaseUrl) {
    // The parameter name differs from the field it sets, so keep the two matched when renaming
    // either one.
    this.useQAStreamBaseUrl = useQABaseUrl;
    return this;
  }

  @Override
  public AdsRequestBuilder usesCustomVideoPlayback(Boolean usesCustomVideoPlayback) {
    this.usesCustomVideoPlayback = usesCustomVideoPlayback;
    return this;
  }

  @Override
  public AdsRequestBuilder vastLoadTimeout(Float timeout) {
    // Kept as a boxed Float, with no unit conversion or bounds check here.
    this.vastLoadTimeout = timeout;
    return this;
  }

  @Override
  public AdsRequestBuilder videoContinuousPlay(cy continuousPlay) {
    this.videoContinuousPlay = continuousPlay;
    return this;
  }

  @Override
  public AdsRequestBuilder videoId(String videoId) {
    this.videoId = videoId;
    return this;
  }

  @Override
  public AdsRequestBuilder videoPlayActivation(cx videoPlayActivation) {
    this.videoPlayActivation = videoPlayActivation;
    return this;
  }

  @Override
  public AdsRequestBuilder videoPlayMuted(cz videoPlayMuted) {
    // Like every other setter, this only assigns and returns this, so setter order matters only
    // when the same setter is called twice.
    this.videoPlayMuted = videoPlayMuted;
    return this;
  }
}
