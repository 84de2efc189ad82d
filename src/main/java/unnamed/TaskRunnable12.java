/*
 * Runs one of two jobs on a target chosen by taskType. Type 0 treats the target as a Context and
 * installs a bundled binary asset into the cache directory. Every other type treats the target as
 * the VPN manager and clears its connections, preferred count and client API. A target that does
 * not match its type makes the cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.opera.android.vpn.NordVpnManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class TaskRunnable12 implements Runnable {
    public final int taskType;
    public final Object taskTarget;

    public TaskRunnable12(Object taskTarget, int taskType) {
        this.taskType = taskType;
        this.taskTarget = taskTarget;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Copies the bundled OpenVPN binary into the cache dir and makes it executable.
                InputStream vpnExeIS = null;
                Context context = (Context) this.taskTarget;
                File vpnExe =
                        new File(context.getCacheDir(), "c_pie_openvpn.armeabi-v7a");
                // An existing executable copy is kept, so repeat runs skip the copy.
                if (vpnExe.exists() && vpnExe.canExecute()) {
                    break;
                }

                try {
                    vpnExeIS = context.getAssets().open("pie_openvpn.armeabi-v7a");
                    FileUtils.copyStreamToFile(vpnExe, vpnExeIS);
                    // The file is made read-only, then executable for all users, because ownerOnly
                    // is false.
                    vpnExe.setWritable(false);
                    vpnExe.setExecutable(true, false);
                } catch (IOException e) {
                    // A failed open or copy returns without reporting, and the finally block still
                    // closes the stream.
                    return;
                } finally {
                    IoUtils.closeQuietly(vpnExeIS);
                }
                break;
            default:
                NordVpnManager manager = (NordVpnManager) this.taskTarget;
                int protocol = NordVpnManager.DEFAULT_PROTOCOL;
                // The three manager fields are reset directly on the manager object, with no
                // synchronization here.
                manager.connections = null;
                manager.preferredCount = 0;
                manager.clientApi = null;
        }

    }
}
