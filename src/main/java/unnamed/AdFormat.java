package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The kinds of ad creative, by the creativeType key the ad server sends. Several ad sources
 * switch on the constants' order, so new constants go at the end.
 */
public enum AdFormat {
    NATIVE,
    BIG_CARD,
    BIG_CARD_800x700,
    DISPLAY_HTML_300x250,
    DISPLAY_HTML_320x480,
    NATIVE_NEWSFLOW_1_IMAGE,
    NATIVE_NEWSFLOW_3_IMAGES,
    NATIVE_VAST,
    LEADS,
    VIDEO_16x9,
    VAST_3_URL,
    NATIVE_INTERSTITIAL,
    POLL,
    SURVEY_SINGLE_CHOICE,
    SURVEY_MULTIPLE_CHOICE,
    VAST_3_XML,
    PREBID_INTERSTITIAL,
    PREBID_NATIVE,
    PREBID_BANNER,
    SURVEY_FEW_QUESTIONS,
    ILLEGAL;

    /** Every format. */
    public static final SortedSet<AdFormat> ALL = Collections.unmodifiableSortedSet(new TreeSet<>(EnumSet.allOf(AdFormat.class)));

    /** The creativeType the ad server names this format by. */
    public final String key = name();
}
