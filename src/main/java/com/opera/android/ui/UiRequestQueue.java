package com.opera.android.ui;

/** A sink that shows the requests submitted to it one after another, in order. */
public interface UiRequestQueue extends UiRequestSink {
}
