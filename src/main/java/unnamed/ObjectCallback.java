/*
 * ListenerSet event whose constructor keeps none of its arguments and whose invoke does not touch
 * the listener it is given.
 */
package unnamed;

public final class ObjectCallback implements ListenerSet.ListenerEvent {

    public ObjectCallback(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventInfo, long value) {
    }

    @Override
    public final void invoke(Object externalListener) {
    }
}
