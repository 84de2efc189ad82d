/*
 * Runs one resume step for the tracker it holds, using the time captured at construction. run()
 * hands that time and the message "Activity resumed, time" to the core's logger. If either
 * service.h.p() or prefs.r.b() is true, it calls members d and c of the tracker's g object and
 * then stamps its fields a and b with the time. It then removes any pending iuc callback through
 * e.removeCallbacks and writes false through prefs.r.a. Last, it may call session.b with the
 * current wall-clock time.
 */
package unnamed;

/**
 * Records an activity resume at the given time.
 */
public final class ActivityResumeTask implements Runnable {
    public final ruc owner;
    public final long resumeTime;

    public ActivityResumeTask(ruc tracker, long resumeTime) {
        this.owner = tracker;
        this.resumeTime = resumeTime;
    }

    @Override
    public final void run() {
        ruc tracker = this.owner;
        tracker.f();
        tracker.j();
        MeasurementAppCore service = (MeasurementAppCore) tracker.c_3;
        fcc logger = service.logger;
        MeasurementAppCore.checkCreated(logger);
        long time = resumeTime;
        logger.p.b(Long.valueOf(time), "Activity resumed, time");
        boolean engaged = service.h.p();
        // The preference value is read only when h.p() is false; either one being true is enough
        // for the stamping below.
        if (!engaged) {
            zec prefs = service.i;
            MeasurementAppCore.f(prefs);
            engaged = prefs.r.b();
        }
        if (engaged) {
            nuc engagement = tracker.g;
            engagement.d.f();
            engagement.c.a();
            engagement.a = time;
            engagement.b = time;
        }
        de4 callbackHolder = tracker.h;
        ruc callbackOwner = (ruc) callbackHolder.c;
        callbackOwner.f();
        iuc pendingCallback = (iuc) callbackHolder.b;
        // A null callback is simply not removed; the false written to prefs.r below happens either
        // way.
        if (pendingCallback != null) {
            callbackOwner.e.removeCallbacks(pendingCallback);
        }
        zec prefs = ((MeasurementAppCore) callbackOwner.c_3).i;
        MeasurementAppCore.f(prefs);
        prefs.r.a(false);
        ouc session = tracker.f;
        session.a.f();
        yl4 sessionOwner = session.a;
        // session.b runs only when the core's d() is true; the getClass call on o throws
        // NullPointerException first if o is null.
        if (((MeasurementAppCore) sessionOwner.c_3).d()) {
            ((MeasurementAppCore) sessionOwner.c_3).o.getClass();
            session.b(System.currentTimeMillis(), false);
        }
    }
}
