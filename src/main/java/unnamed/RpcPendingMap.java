package unnamed;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The pending requests of a messaging RPC client by request key; each request's completion
 * removes its key (PrintableTab.onComplete). The library's own Rpc keeps this map private.
 */
public final class RpcPendingMap {
    public final SimpleArrayMap<String, TaskCompletionSource<Bundle>> pending = new SimpleArrayMap<>();
}
