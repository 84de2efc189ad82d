package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.opera.android.downloads.DownloadService;

import java.util.ArrayList;

/**
 * The app's connection to its download service: made on first use, it binds the service, and
 * work handed to runWhenReady runs once the service is connected (at once when it already is).
 */
public final class Account implements ServiceConnection {
    public final Context context;
    public DownloadService service;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public Account(Context context) {
        this.context = context;
        context.bindService(new Intent(context, DownloadService.class), this, Context.BIND_AUTO_CREATE);
    }

    public final void runWhenReady(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((DownloadService.ServiceBinder) binder).outer;
        ArrayList<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : waiting) {
            task.run();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
