/*
 * Lists ad and video tracking events; each constant carries a name string equal to its own
 * constant name and an optional progress label. Only the three VIDEO_PROGRESS constants have a
 * label (2s, 15s, 97%); every other constant passes null.
 */
package unnamed;

public enum AdEvent2 {
    IMPRESSION("IMPRESSION", null),
    VIEWABLE_IMPRESSION("VIEWABLE_IMPRESSION", null),
    IMPRESSION_FAIL("IMPRESSION_FAIL", null),
    CLICK("CLICK", null),
    DISCARD("DISCARD", null),
    MISSING("MISSING", null),
    VIDEO_LOAD("VIDEO_LOAD", null),
    VIDEO_START("VIDEO_START", null),
    VIDEO_FIRSTQUARTILE("VIDEO_FIRSTQUARTILE", null),
    VIDEO_MIDPOINT("VIDEO_MIDPOINT", null),
    VIDEO_THIRDQUARTILE("VIDEO_THIRDQUARTILE", null),
    VIDEO_COMPLETE("VIDEO_COMPLETE", null),
    VIDEO_PROGRESS_2S("VIDEO_PROGRESS_2S", "2s"),
    VIDEO_PROGRESS_15S("VIDEO_PROGRESS_15S", "15s"),
    VIDEO_PROGRESS_97_PERCENT("VIDEO_PROGRESS_97_PERCENT", "97%"),
    VIDEO_ERROR("VIDEO_ERROR", null),
    VIDEO_MUTE("VIDEO_MUTE", null),
    VIDEO_UNMUTE("VIDEO_UNMUTE", null),
    VIDEO_SKIP("VIDEO_SKIP", null),
    VIDEO_STOP("VIDEO_STOP", null),
    VIDEO_PAUSE("VIDEO_PAUSE", null),
    VIDEO_RESUME("VIDEO_RESUME", null),
    VIDEO_FULLSCREEN("VIDEO_FULLSCREEN", null),
    VIDEO_EXIT_FULLSCREEN("VIDEO_EXIT_FULLSCREEN", null),
    AD_CHOICE("AD_CHOICE", null),
    ILLEGAL("ILLEGAL", null);

    public final String eventName;
    /**
     * Null for every event except the progress milestones, so callers must handle null before
     * using it as text.
     */
    public final String progressLabel;

    AdEvent2(String eventName, String progressLabel) {
        this.eventName = eventName;
        this.progressLabel = progressLabel;
    }
}
