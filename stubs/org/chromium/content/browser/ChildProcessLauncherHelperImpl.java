package org.chromium.content.browser;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the browser engine's launcher of renderer processes; the stand-in launches none. */
public class ChildProcessLauncherHelperImpl {
    /** The launched helpers by process id. */
    @SuppressWarnings("rawtypes")
    public static final Map q = new HashMap();
    /** The process launcher's queue. */
    public static Object m;
    /** The zygote's process id, 0 while there is none. */
    public static int v;
    /** The zygote's shared library bundle. */
    public static Bundle w;

    /** Whether the process is a renderer. */
    public boolean c;
    /** The process launcher. */
    public Object f;

    /** Lowers the process's priority. */
    public void a() {
    }

    /** The ranking of process connections. */
    public static class p {
        /** The connections, lowest ranked last. */
        public static final ArrayList<Object> d = new ArrayList<>();
    }
}
