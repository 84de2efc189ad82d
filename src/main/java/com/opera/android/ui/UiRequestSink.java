package com.opera.android.ui;

/** Accepts a UI request to be shown (SwitchCallback kind 0 submits to one). */
public interface UiRequestSink {
    void submit(UiRequest request);
}
