package unnamed;

/**
 * Posted on the main thread when the OMSDK script file is missing (kind 1). Nothing tells what
 * the error leads to, so running it does nothing.
 */
public final class ScriptLoadError implements Runnable {
    public final int kind;

    public ScriptLoadError(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
