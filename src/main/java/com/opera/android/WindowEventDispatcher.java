/*
 * Holds the window it was created with and a list of actions; dispatch runs each registered action
 * in the list's iteration order.
 */
package com.opera.android;

import android.view.Window;

import unnamed.Iterators;
import unnamed.ListenerList;

public final class WindowEventDispatcher implements ActionSource {
    public final ListenerList<ActionSource.Action> listeners = new ListenerList<>();
    public final Window window;

    public WindowEventDispatcher(Window window) {
        this.window = window;
    }

    public final void dispatch() {
        ListenerList<ActionSource.Action> list = this.listeners;
        ListenerList.ListenerIterator iterator = Iterators.iterate(list, list);
        while (iterator.hasNext()) {
            ((ActionSource.Action) iterator.next()).run();
        }
    }
}
