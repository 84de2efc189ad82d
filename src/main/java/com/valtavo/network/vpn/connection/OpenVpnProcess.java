/*
 * Runs the OpenVPN native binary as a child process on its own thread and watches its output for
 * error lines. run reads stdout until the stream ends or the thread is interrupted. It then waits
 * for the exit code and destroys the process if it failed after an error line was seen. The input
 * stream is closed whenever a process was started.
 */
package com.valtavo.network.vpn.connection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.NativeLibraryUtils;

public final class OpenVpnProcess implements Runnable {
    /**
     * Assigned in run; stop dereferences it, so stop works only after run has started the process.
     */
    private Process mProcess;
    private final String[] mCommand;
    private final String mLibDir;

    public OpenVpnProcess(String[] mCommand, String mLibDir) {
        this.mCommand = mCommand;
        this.mLibDir = mLibDir;
    }

    public void stop() {
        this.mProcess.destroy();
    }

    @Override
    public final void run() {
        int defaultExitCode = 0;
        boolean hasError = false;

        try {
            this.mProcess = NativeLibraryUtils.startNativeProcess(this.mLibDir, this.mCommand);
            InputStream inputStream = this.mProcess.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                // A line is flagged when it starts with the cache path prefix or contains "syntax
                // error". Reading continues, so the flag matters only once the process has ended.
                if (line.startsWith("/data/data/com.valtavo.network/cache/pievpn") || line.contains("syntax error")) {
                    hasError = true;
                }

                if (Thread.interrupted()) {
                    break;
                }
            }
            // End of output and interruption both go through the exit-code check below
            throw new InterruptedException("OpenVpn process was killed form java code");
        } catch (Exception e) {
            // If starting the process failed, mProcess is null and exitCode stays 0, so nothing is
            // destroyed. For example, exit code 1 after a "syntax error" line leads to stop, while
            // exit code 1 with no flagged line does not.
            int exitCode = defaultExitCode;
            if (this.mProcess != null) {
                try {
                    exitCode = this.mProcess.waitFor();
                } catch (IllegalThreadStateException | InterruptedException ignored) {}
            }

            if (exitCode != 0 && hasError) {
                this.stop();
            }
        } finally {
            if (this.mProcess != null) {
                try {
                    this.mProcess.getInputStream().close();
                } catch (IOException ignored) {}
            }
        }
    }
}
