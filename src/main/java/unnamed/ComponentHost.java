/*
 * Hosts fragments for one FragmentActivity. The constructor stores that activity as both activity
 * and context and creates a Handler. Each host owns its own HostFragmentManager. Subclasses supply
 * the layout inflater, the host context, dump output and the readiness check and callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;

import java.io.PrintWriter;

public abstract class ComponentHost<E> extends FragmentContainer {

    public final HostFragmentManager fragmentManager = new HostFragmentManager();

    public final Context context;

    public final Handler handler;

    public final Activity activity;

    public abstract LayoutInflater getLayoutInflater();

    public abstract FragmentActivity getHostContext();

    public abstract void dump(PrintWriter printWriter, String[] args);

    public abstract boolean isReady();

    public abstract void onReady();

    public ComponentHost(FragmentActivity host) {
        // new Handler() with no Looper binds to the calling thread's Looper, so the host must be
        // built on a thread that has one, such as the main thread.
        handler = new Handler();

        activity = host;
        // A null host throws NullPointerException before context is assigned, so any constructed
        // host has a non-null activity and context.
        if (host == null)
            throw new NullPointerException("context == null");
        context = host;
    }
}
