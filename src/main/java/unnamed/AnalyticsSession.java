/*
 * Holds one analytics session's fields. Every instance starts with eventCount 1, and its startTime
 * is the START_TIME captured once when the class loads, so all instances share that start time.
 */
package unnamed;

public final  class AnalyticsSession {
    public static final Origin2 LOGGER;
    public static long START_TIME;
    public String sessionId;
    public String userId;
    public String appId;
    public long startTime;
    public int eventCount;

    static {
        final String s = "ApplicationAnalyticsSession";
        Origin2 origin = new Origin2(s);
        LOGGER = origin;
        AnalyticsSession.START_TIME = System.currentTimeMillis();
    }

    public  AnalyticsSession() {
        super();
        this.eventCount = 1;
        this.startTime = START_TIME;
    }

}
