/*
 * Multi-purpose holder whose behaviour depends on kind and two untyped fields. When built from a
 * TabManager (kind 6), it exposes the manager's tabs plus a trailing NullTab at index
 * getTabCount(). As a Task continuation, kind 0 works over a messaging Rpc and a Bundle, and any
 * other kind over a Context and an Intent. It also defines rules on AdRequestHolder copies, reads
 * measurement flags and forwards two setting keys to a BrowserEventSink. Every method casts its
 * fields, so the fields must have the types that method expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.concurrent.Executor;

public class TabListHolder implements com.google.android.gms.tasks.Continuation, EventListener, Converter3 {
    public int kind;
    public final Object primary;
    public final Object secondary;

    public TabListHolder(TabManager tabManager) {
        this.kind = 6;
        this.primary = tabManager;
        this.secondary = new NullTab();
    }

    public TabListHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public final int getCurrentIndex() {
        return ((TabManager) this.primary).getSelectedIndex();
    }

    public final int getNextIndex() {
        int tabCount = getTabCount();
        // If the selected index is not below the tab count (count 3, selected 3) the result is 4;
        // otherwise it is the count, 3.
        return (getCurrentIndex() < getTabCount() ? 1 : 0) == 0 ? tabCount + 1 : tabCount;
    }

    public final Tab getActiveTab() {
        return ((TabManager) this.primary).activeTab;
    }

    /**
     * Index getTabCount(), one past the last real tab, yields the NullTab held in secondary, and
     * indexOf2 maps that tab back to the same index.
     */
    public final Tab getTabAt(int i) {
        return i == getTabCount() ? (Tab) this.secondary : ((TabManager) this.primary).getTabs().get(i);
    }

    public final int getTabCount() {
        return ((TabManager) this.primary).getTabCount();
    }

    public final int indexOf2(Tab tab) {
        return tab == ((Tab) this.secondary) ? getTabCount() : ((TabManager) this.primary).getTabs().indexOf(tab);
    }

    public final void sendUrls(SettingKey settingKey, SettingKey settingKey2, BrowserEventSink.UserAgentInfo callback) {
        ((BrowserEventSink) this.primary).onUserAgent(settingKey != null ? settingKey.toString() : null, settingKey2.toString(), callback);
    }

    @Override
    public final AdRequestHolder convert(SettingValue ruleAction) {
        AdRequestHolder dialog = ((AdRequestHolder) this.primary).copy();
        // Defines the rule under the string key held in secondary on the result of copy(), and
        // returns that result.
        dialog.define((String) this.secondary, ruleAction);
        return dialog;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        switch (this.kind) {
            case 0:
                {
                    com.google.android.gms.cloudmessaging.Rpc messenger = (com.google.android.gms.cloudmessaging.Rpc) this.primary;
                    Bundle bundle = (Bundle) this.secondary;
                    if (task.isSuccessful()) {
                        Bundle result = (Bundle) task.getResult();
                        // Only a successful result Bundle that contains the google.messenger key
                        // leads to sending the stored Bundle again; any other outcome returns the
                        // original task.
                        if (result != null && result.containsKey("google.messenger")) {
                            task = messenger.send(bundle);
                        }
                    }
                    return task;
                }
            default:
                {
                    Context context = (Context) this.primary;
                    Intent intent = (Intent) this.secondary;
                    Object lock = MessagingIntentHandler.lock;
                    // On Android O or later, a result of 402 enqueues the intent through
                    // MessagingIntentHandler and maps the new task's result through
                    // ResultCodeContinuation, running it inline; any other result passes the task
                    // through.
                    return com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                            ? MessagingIntentHandler.enqueueIntent(context, intent).continueWith(Runnable::run, ResultCodeContinuation.INSTANCE) : task;
                }
        }
    }

    @Override
    public final Object zza() {
        MeasurementConfig config = (MeasurementConfig) this.primary;
        return ((MeasurementFlagReader) this.secondary).read(config.flags);
    }

    public TabListHolder(int i) {
        this.kind = i;
        // Kind 9 gets a Hashtable and a Vector; any other kind shares one LinkedHashMap between
        // both fields.
        if (i != 9) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.primary = linkedHashMap;
            this.secondary = linkedHashMap;
        } else {
            this.kind = 9;
            this.primary = new Hashtable();
            this.secondary = new Vector();
        }
    }
}
