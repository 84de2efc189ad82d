/*
 * A Runnable that, when run, sets a KeyboardEditor's count, index and offset to zero and clears
 * its dirty flag.
 */
package unnamed;

public final class CounterReset implements Runnable {
    public final KeyboardEditor target;

    public CounterReset(KeyboardEditor target) {
        this.target = target;
    }

    @Override
    public void run() {
        KeyboardEditor target = this.target;
        target.count = 0;
        target.index = 0;
        target.offset = 0;
        target.dirty = false;
    }
}
