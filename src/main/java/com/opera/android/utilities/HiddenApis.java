package com.opera.android.utilities;

/**
 * Holders for reaching the platform's hidden fields. OperaApplication takes a getter handle on
 * {@link Helper.NeverCall#s} and repoints it at the field it needs to reset.
 */
public final class HiddenApis {
    private HiddenApis() {
    }

    public static final class Helper {
        private Helper() {
        }

        /** Never called or read directly: its one static field only lends its getter handle. */
        public static final class NeverCall {
            private static Object s;
            private static Object t;

            private NeverCall() {
            }
        }
    }
}
