package org.chromium.net;

import android.net.ProxyInfo;
import android.net.Uri;

/** Stands in for the browser engine's listener of proxy setting changes. */
public class ProxyChangeListener {
    /** The native listener's handle, 0 while there is none. */
    public long c;

    /** A proxy configuration: host, port, PAC file URL and the hosts that go direct. */
    public static class a {
        /** No proxy. */
        public static final a e = new a("", 0, "", new String[0]);

        public final String a;
        public final int b;
        public final String c;
        public final String[] d;

        public a(String host, int port, String pacUrl, String[] exclusionList) {
            this.a = host;
            this.b = port;
            this.c = pacUrl;
            this.d = exclusionList;
        }

        /** The configuration of platform proxy settings, or null for none. */
        public static a a(ProxyInfo info) {
            if (info == null) {
                return null;
            }
            Uri pacUrl = info.getPacFileUrl();
            String pac = pacUrl == null || Uri.EMPTY.equals(pacUrl) ? "" : pacUrl.toString();
            String[] exclusions = info.getExclusionList();
            return new a(info.getHost() == null ? "" : info.getHost(), info.getPort(), pac, exclusions == null ? new String[0] : exclusions);
        }
    }

    /** Receives proxy change broadcasts. */
    public class ProxyReceiver {
        /** The receiver's flags when registered. */
        public static final int b = 0;
        /** The listener the receiver belongs to. */
        public final ProxyChangeListener this$0 = ProxyChangeListener.this;
    }
}
