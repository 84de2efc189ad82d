package com.opera.android;

/** Takes a piece of text handed over by a task when it is ready (DispatchRunnable2 kind 6). */
public interface TextReceiver {
    void receive(String text);
}
