package org.chromium.components.background_task_scheduler;

import android.os.Bundle;

/**
 * Stands in for the browser engine's description of a background task: its id, its extras and
 * when it is to run (once within a window, periodically, or at an exact time).
 */
public class TaskInfo {
    public final int a;
    public final Bundle b;
    public final TimingInfo g;

    public TaskInfo(a builder) {
        this.a = builder.a;
        this.b = builder.b == null ? new Bundle() : builder.b;
        this.g = builder.g;
    }

    /** When a task runs; it hands itself to the visitor method of its kind. */
    public interface TimingInfo {
        void a(e visitor);
    }

    /** Builds a task description. */
    public static class a {
        public final int a;
        public Bundle b;
        public TimingInfo g;

        public a(int taskId) {
            this.a = taskId;
        }
    }

    /** Runs at an exact time (milliseconds since the epoch). */
    public static class b implements TimingInfo {
        public final long a;

        public b(long triggerAtMs) {
            this.a = triggerAtMs;
        }

        @Override
        public void a(e visitor) {
            visitor.c(this);
        }
    }

    /** Runs once, within a window after scheduling. */
    public static class c implements TimingInfo {
        public final long b;

        public c(a builder) {
            this.b = builder.b;
        }

        @Override
        public void a(e visitor) {
            visitor.a(this);
        }

        /** Builds a one-off timing. */
        public static class a {
            public long b;
        }
    }

    /** Runs periodically. */
    public static class d implements TimingInfo {
        @Override
        public void a(e visitor) {
            visitor.b(this);
        }
    }

    /** Visits a task's timing by its kind. */
    public interface e {
        void a(c oneOff);

        void b(d periodic);

        void c(b exact);
    }
}
