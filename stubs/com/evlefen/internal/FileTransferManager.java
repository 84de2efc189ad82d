// Stand-in for the in-app messaging SDK's file transfer manager: a file request's response is
// handed on by running the action that waits for it.
package com.evlefen.internal;

import org.json.JSONObject;

public class FileTransferManager {
    public static void b(Runnable onResponse, JSONObject response) {
        if (onResponse != null) onResponse.run();
    }
}
